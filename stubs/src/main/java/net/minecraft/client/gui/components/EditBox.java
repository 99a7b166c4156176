// Stand-in: text field.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class EditBox extends AbstractWidget {
    private String value = "";
    public EditBox(Font font, int x, int y, int width, int height, Component message) { }
    public String getValue() { return value; }
    /**
     * Skips the real box's 32-character limit and its filter.
     */
    public void setValue(String value) { this.value = value; }
}

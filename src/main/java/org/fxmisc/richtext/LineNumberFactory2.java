package org.fxmisc.richtext;

import java.util.function.IntFunction;

import javafx.scene.Node;

/**
 * RegSim's line numbers for the data editor: the first paragraph is the first cell of the data memory.
 */
public class LineNumberFactory2 {

    private static int specialIndex = 0;

    public static void setSpecialIndex(int index) {
        specialIndex = index;
    }

    public static IntFunction<Node> get(GenericStyledArea<?, ?, ?> area) {
        return LineNumberFactory.numbering(specialIndex);
    }
}

package org.fxmisc.richtext;

import java.util.function.IntFunction;

import javafx.scene.Node;
import javafx.scene.control.Label;

/**
 * RegSim's own line numbers for the instruction editor (it stands before RichTextFX's class of the same name):
 * each paragraph is numbered by the memory cell it edits, its index plus the special index.
 */
public class LineNumberFactory {

    private static int specialIndex = 0;

    public static void setSpecialIndex(int index) {
        specialIndex = index;
    }

    public static IntFunction<Node> get(GenericStyledArea<?, ?, ?> area) {
        return numbering(specialIndex);
    }

    static IntFunction<Node> numbering(int firstNumber) {
        return paragraph -> {
            Label label = new Label(String.valueOf(paragraph + firstNumber));
            label.setStyle("-fx-padding: 0 5 0 5; -fx-text-fill: grey");
            return label;
        };
    }
}

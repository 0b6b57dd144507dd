/*
 * Checks that a fresh start shows the main window titled RegSim, with 1024 labels in each memory
 * and the decoder beginning at PC => MAR.
 */
package sample;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.control.Label;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void mainShowsTheWindowWithBothMemoriesAndTheFetchInTheDecoder() {
        // reset also starts the application on first use.
        Fx.reset();
        assertEquals("RegSim", Fx.call(() -> ClosingWindow.getMainStage().getTitle()));
        assertEquals(true, Fx.call(() -> ClosingWindow.getMainStage().isShowing()));
        assertEquals(1024, Fx.call(() -> Controller.getCon().getVBox1().getChildren().size()));
        assertEquals(1024, Fx.call(() -> Controller.getCon().getVBox2().getChildren().size()));
        assertEquals("PC => MAR", Fx.call(() -> ((Label) Controller.getCon().getvBoxDecoder().getChildren().get(0)).getText()));
    }
}

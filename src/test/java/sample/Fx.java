/*
 * Starts the application once per JVM on the JavaFX thread and gives the tests blocking helpers
 * that run each step on that thread and hand back its result or failure. start brings up the
 * toolkit and Main, and reset returns memory, simulation settings and windows to a known state.
 * The other helpers find nodes in open windows by title and id, then read or drive them through
 * call and run. Tests call these helpers from their own thread, which waits until the FX thread
 * has run the step.
 */
package sample;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;
import javafx.stage.Window;

import sample.simulation.Simulation;
import sample.simulation.SimulationData;

/**
 * Starts RegSim once per test JVM the way it starts itself (Main on the JavaFX thread) and runs test steps on that thread.
 */
class Fx {
    /**
     * Read and set only inside the synchronized start, so the toolkit and Main are started at most
     * once per JVM.
     */
    private static boolean started = false;

    /**
     * Platform.startup may run only once per JVM, hence the flag; a second caller waits on the
     * lock until the first has shown the main window.
     */
    static synchronized void start() {
        if (started) return;
        started = true;
        CompletableFuture<Void> shown = new CompletableFuture<>();
        Platform.startup(() -> {
            // Keeps the toolkit alive when every window is closed, which matters when a test
            // closes the main stage and shows it again.
            Platform.setImplicitExit(false);
            try {
                new Main().start(new Stage());
                shown.complete(null);
            } catch (Exception e) {
                shown.completeExceptionally(e);
            }
        });
        // Blocks until Main.start has finished on the FX thread; an exception thrown there
        // surfaces here as a CompletionException.
        shown.join();
    }

    /**
     * Queues the step on the FX thread and waits for it; a thrown exception, a 30-second timeout
     * or an interruption all become an AssertionError that wraps the cause.
     */
    static <T> T call(Callable<T> step) {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(step.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        try {
            return result.get(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Adapts a step without a result to call by returning null from the wrapper.
     */
    static void run(ThrowingRunnable step) {
        call(() -> { step.run(); return null; });
    }

    interface ThrowingRunnable { void run() throws Exception; }

    /** Cleared memory of default size, no custom instructions, an ended simulation and only the main window open. */
    static void reset() {
        // Starting first lets any test call reset without setup of its own.
        start();
        // Pausing, clearing the reason of end to 0 and then ending leaves no run in progress; 400
        // ms is the interval the intervals window is later expected to show.
        run(() -> {
            SimulationData data = SimulationData.getSimulationData();
            Simulation.getSimulation().pauseSimulation();
            data.setReasonOfEnd(0);
            Simulation.getSimulation().endSimulation();
            data.setMilliseconds(400);
            data.setNumberOfFastSimSteps(2000);
            MCWindows.getMcWindows().closeAllStages();
            MCDataMemory mcDataMemory = new MCDataMemory();
            // Instruction memory goes back to 1024 cells before the labels are resized, so data
            // memory again spans cells 1024 to 2047.
            new DataMemory().setLengthOfInstructionData(1024);
            mcDataMemory.setSizeOfInstData();
            new GenerateInstructions().generateCustomerMadeInstructions();
            mcDataMemory.clearLabels();
            mcDataMemory.styleBreakPoints();
            // Cells 0 and 2047 become the active cells, so one click on 2047 opens its value
            // window, while other cells first need a click to become active.
            mcDataMemory.reallySetActiveInstructionLabel(0);
            mcDataMemory.reallySetActiveValueLabel(2047);
            // Records the cleared state as the baseline for change detection, so
            // wereSomeChangesMade is false right after a reset.
            new ChangesWereMade().setBeforeChanges();
            LedDiods.wasOpened = false;
            LedDiods.cellNumber = 2047;
        });
    }

    /** The open window with this title. */
    static Stage window(String title) {
        // Returns null when no showing Stage has exactly this title; node turns that null into an
        // assertion failure.
        return call(() -> Window.getWindows().stream()
                .filter(w -> w instanceof Stage && w.isShowing() && title.equals(((Stage) w).getTitle()))
                .map(w -> (Stage) w).findFirst().orElse(null));
    }

    @SuppressWarnings("unchecked")
    static <T extends Node> T node(String title, String id) {
        Stage stage = window(title);
        if (stage == null) throw new AssertionError("window not open: " + title);
        // The unchecked cast means a node of an unexpected type fails only where the caller uses
        // it.
        return (T) call(() -> stage.getScene().getRoot().lookup("#" + id));
    }

    static String cell(int i) {
        // Drops the first seven characters of the label text, so tests compare only the shown
        // content, such as "LOAD [2047]" or "----------".
        return call(() -> Controller.getLbls()[i].getText().substring(7));
    }

    static void click(int cell) {
        run(() -> new MCDataMemory().addInstructionIntoMemoryCellLabel(cell));
    }

    /** In the open add-instruction window: chooses the instruction, types its operand and confirms. */
    static void addInstruction(String name, String operand) {
        ChoiceBox<String> choice = node("Vyber inštrukciu", "choiceBoxInstruction");
        run(() -> choice.setValue(name));
        type("Vyber inštrukciu", "textFieldValue", operand);
        fire("Vyber inštrukciu", "button1");
    }

    /** Writes an instruction into a cell the way the add-instruction window encodes it. */
    static void put(int cell, String name, int mode, int value) {
        // Built-in instructions are numbered by their position in the list, custom ones by their
        // own instruction number; a name found in neither fails the test.
        int number = call(() -> {
            GenerateInstructions generate = new GenerateInstructions();
            for (int i = 0; i < generate.getListOfInstructions().size(); i++)
                if (generate.getListOfInstructions().get(i).getName().equals(name)) return i;
            for (Instruction custom : generate.getListOfCustomerMadeInst())
                if (custom.getName().equals(name)) return custom.getInstructionNumber();
            throw new AssertionError("no instruction " + name);
        });
        // The number takes the low 6 bits, the mode the next 2 bits and the operand starts at bit
        // 8; for example ADD, mode 0, value -5 gives ((-5 << 2) + 0) << 6 = -1280 plus ADD's
        // number.
        fill(cell, (((value << 2) + mode) << 6) + number);
    }

    static void put(int cell, String name) {
        // An instruction without an operand is written with mode 0 and value 0.
        put(cell, name, 0, 0);
    }

    static void fill(int cell, int content) {
        run(() -> {
            DataMemory dataMemory = new DataMemory();
            // Both the content and the full flag are set, then the labels are refilled so the
            // display matches memory.
            dataMemory.getCell().set(cell, content);
            dataMemory.getIsFull().set(cell, true);
            new MCDataMemory().fillLabels();
        });
    }

    static boolean full(int cell) {
        return call(() -> new DataMemory().getIsFull().get(cell));
    }

    static String text(String title, String id) {
        Node node = node(title, id);
        // Labeled nodes are read with getText and everything else as a text input; any other node
        // type fails inside call.
        return call(() -> node instanceof Labeled
                ? ((Labeled) node).getText()
                : ((TextInputControl) node).getText());
    }

    static void type(String title, String id, String text) {
        TextInputControl field = node(title, id);
        run(() -> field.setText(text));
    }

    static void fire(String title, String id) {
        ButtonBase button = node(title, id);
        run(() -> {
            // A disabled button ignores fire, so the helper fails loudly instead of passing
            // without an effect.
            if (button.isDisabled()) throw new AssertionError(id + " is disabled");
            button.fire();
        });
    }

    static boolean disabled(String title, String id) {
        Node node = node(title, id);
        return call(node::isDisabled);
    }

    /** A click on a label whose handler the program set in code. */
    static void clickLabel(Parent box, int index) {
        // Calls the child's onMouseClicked handler directly, passing null in place of a
        // MouseEvent.
        run(() -> ((Node) box.getChildrenUnmodifiable().get(index)).getOnMouseClicked().handle(null));
    }

    static void waitFor(Callable<Boolean> condition) {
        // Polls on the FX thread every 50 ms for at most 15 seconds; between checks the FX thread
        // can process pending events.
        long end = System.currentTimeMillis() + 15000;
        while (!call(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}

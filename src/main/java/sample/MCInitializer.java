/*
 * Starts the main window in a fixed order: data-memory labels, keyboard shortcuts and tooltips,
 * micro-instruction filling, read-only consoles, the decoder column, the snapshot taken before
 * changes, and the project file.
 */
package sample;

import java.io.IOException;

import sample.simulation.FillingMicroInstructions;
import sample.simulation.SimulationMemory;

/**
 * Trieda, ktora zbiera vsetky initializacie z vel
 */
public class MCInitializer {

    /**
     * Referencie
     */
    private MCShortcuts mcShortcuts = new MCShortcuts();

    /**
     * Each collaborator is a fresh instance built when MCInitializer is created.
     */
    private FillingMicroInstructions fillingMicroInstructions = new FillingMicroInstructions();

    private MCDecoder mcDecoder = new MCDecoder();

    private MCDataMemory mcDataMemory = new MCDataMemory();

    private MCALUConsole mcaluConsole = new MCALUConsole();

    private MCSimulationConsole mcSimulationConsole = new MCSimulationConsole();

    private SimulationMemory simulationMemory = new SimulationMemory();

    private ChangesWereMade changesWereMade = new ChangesWereMade();

    private ProjectSaveOpen projectSaveOpen = new ProjectSaveOpen();


    /**
     * An IOException from any of the steps is passed on to the caller unhandled.
     */
    public void MCInitialize() throws IOException {


        mcDataMemory.initializeLabels();

        /**
         * Nastavenie Pouzivatelskych zastupkov na klavesnici
         */
        mcShortcuts.addKeyShortcuts();
        // Tooltips are attached right after the accelerators, using the same view controls.
        mcShortcuts.addToolTips();

        /**
         * Naplnenie prebiehajuce na pozadi
         */
        fillingMicroInstructions.initialFillingInstructions();

        /**
         * Vypis textov
         */
        mcaluConsole.initializeTextAreaAlu();
        // Both consoles are made read-only before the decoder build. The decoder build reads
        // SimulationMemory's micro-instruction cells, so it runs after the filling step.
        mcSimulationConsole.initializeTextAreaSim();

        /**
         * Inicializuju mikrodekoder
         */
        mcDecoder.setAtTheBeginningOfTheSimulation();

        /**
         * Inicialiizuje pred zmenou
         */
        changesWereMade.setBeforeChanges();


        /**
         * Prvotne nastavenie ulozenia
         */
        projectSaveOpen.tryToSetProjectFile();


    }

}

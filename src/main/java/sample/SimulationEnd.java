/*
 * Shows why a simulation ended and reports the outcome to the simulation console. initialize reads
 * the end code from the shared SimulationData, marks that a window exists, copies its controls
 * into static fields and applies the current theme, then sets the label text and color by code.
 * changeDarkModeOnStatic can later restyle the most recently opened window through those static
 * copies.
 */
package sample;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import sample.simulation.SimulationData;

public class SimulationEnd {
    @FXML
    private Label label1;
    @FXML
    private VBox vBoxMain;
    @FXML
    private Button button1;

    private MCSimulationConsole mcSimulationConsole = new MCSimulationConsole();

    private static boolean hasBeenInitialized = false;
    private static Label label1Static;
    private static VBox vBoxMainStatic;
    private static Button button1Static;

    public void bindStatic () {
        label1Static = label1;
        vBoxMainStatic = vBoxMain;
        button1Static = button1;
    }

    /**
     * Does nothing until a window has initialized, because the static controls are null before
     * bindStatic runs.
     */
    public  static void changeDarkModeOnStatic () {
        if(hasBeenInitialized){
            Style style = new Style();
            vBoxMainStatic.setStyle(style.setVBox());
            button1Static.setStyle(style.setActiveLabel());
        }
    }

    public void closeThisWindow() {
        Stage stage = (Stage) button1.getScene().getWindow();
        stage.close();
    }

    public void initialize(){
        SimulationData simulationData = SimulationData.getSimulationData();
        int reasonOfEnd = simulationData.getReasonOfEnd();
        // The flag is set and the controls bound before changeDarkModeOnStatic runs, so the
        // restyle reaches this window's VBox and button.
        hasBeenInitialized = true;
        bindStatic();
        changeDarkModeOnStatic();

        Style style = new Style();


        // Code 0 is the only green case and reports a successful end; codes 2 to 6 each show a
        // distinct message in red and report a failed end. Any other code, such as 1, leaves the
        // label as loaded and sends nothing to the console.
        if(reasonOfEnd == 0){
            label1.setText("Simulácia skončila\núspešne.");
            label1.setStyle(style.setGreenLabel());
            mcSimulationConsole.endSimulationSuccesfull();
        }
        if(reasonOfEnd == 2){
            label1.setText("Simulácia skončila\nneúspešne\n\nZ dôvodu pokusu\nzápisu mimo pamäť\núdajov.");
            label1.setStyle(style.setRedLabel());
            mcSimulationConsole.endSimulationUNSuccesfull();
        }
        if(reasonOfEnd == 3){
            label1.setText("Simulácia skončila\nneúspešne\n\nZ dôvodu pokusu\nzápisu mimo pamäť.");
            label1.setStyle(style.setRedLabel());
            mcSimulationConsole.endSimulationUNSuccesfull();
        }
        if(reasonOfEnd == 4){
            label1.setText("Simulácia skončila\nneúspešne\n\nZ dôvodu pokusu\nnačítania prázdnej\nbunky.");
            label1.setStyle(style.setRedLabel());
            mcSimulationConsole.endSimulationUNSuccesfull();
        }
        if(reasonOfEnd == 5){
            label1.setText("Simulácia skončila\nneúspešne\n\nZ dôvodu pokusu\nnačítania bunky\nmimo pamäť.");
            label1.setStyle(style.setRedLabel());
            mcSimulationConsole.endSimulationUNSuccesfull();
        }
        if(reasonOfEnd == 6){
            label1.setText("Simulácia skončila\nneúspešne\n\nZ dôvodu pokusu\nnačítania hodnoty\nz pamäťe inštrukcií.");
            label1.setStyle(style.setRedLabel());
            mcSimulationConsole.endSimulationUNSuccesfull();
        }


    }
}

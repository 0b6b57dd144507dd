/*
 * Writes timestamped status messages about simulation runs and project saving or opening into the
 * read-only simulation text area. Every message method first calls potentiallyDeleteMessages,
 * which counts messages in a static counter and trims the area once the count reaches 25.
 */
package sample;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javafx.fxml.FXML;
import javafx.scene.control.TextArea;

/**
 * Trieda zodpovedna za simulation text area v hlavnom okne a jej textovy vypis
 */

public class MCSimulationConsole {

    /**
     * Referencie
     */
    private MCView mcView = MCView.getmcView();

    /**
     * Pocet vypisanych sprav
     */
    private static int numberOfMessages = 0;

    /**
     * JFX
     */
    @FXML
    private TextArea textAreaSim = mcView.getTextAreaSim();


    /**
     * Metody
     */

    public void initializeTextAreaSim() {

        // Read-only, so only the append calls below change the text.
        textAreaSim.setEditable(false);

    }

    public void FastSimulation() {

        potentiallyDeleteMessages();
        // Each message is a dashed separator, a timestamp, and a line starting with "> ".
        textAreaSim.appendText("\n----------\n" + getDate() + "\n> Spustenie rýchlej simulácie\n ");

    }

    public void endSimulationSuccesfull() {

        potentiallyDeleteMessages();
        textAreaSim.appendText("\n----------\n" + getDate() + "\n> Úspešné ukončenie simulácie\n ");
    }

    public void endSimulationUNSuccesfull() {
        potentiallyDeleteMessages();
        textAreaSim.appendText("\n----------\n" + getDate() + "\n> Neúspešné ukončenie simulácie\n ");
    }

    public void TimingSimulation() {
        potentiallyDeleteMessages();
        textAreaSim.appendText("\n----------\n" + getDate() + "\n> Spustenie časovanej simulácie\n ");
    }

    public void pauseSimulation() {
        potentiallyDeleteMessages();
        textAreaSim.appendText("\n----------\n" + getDate() + "\n> Simulácia je pozastavená\n ");
    }

    public void saveProjectSuccesfull() {

        potentiallyDeleteMessages();
        // The project messages put an extra space before the timestamp.
        textAreaSim.appendText("\n----------\n " + getDate() + "\n> Projekt bol uložený\n ");

    }

    public void saveProjectUnsuccesfull() {

        potentiallyDeleteMessages();
        textAreaSim.appendText("\n----------\n " + getDate() + "\n> Projekt sa nepodarilo uložiť\n ");

    }

    public void openProjectSuccesfull() {

        potentiallyDeleteMessages();
        textAreaSim.appendText("\n----------\n " + getDate() + "\n> Projekt bol otvorený\n ");

    }

    public void openProjectUnsuccesfull() {

        potentiallyDeleteMessages();
        textAreaSim.appendText("\n----------\n " + getDate() + "\n> Projekt sa nepodarilo otvoriť\n ");
    }

    public void openProjectUnsuccesfullRuning() {

        potentiallyDeleteMessages();
        textAreaSim.appendText("\n----------\n " + getDate() + "\n> Počas prebiehajúcej simulácie\n  nie je možné otváranie projektu");
    }

    public void saveProjectUnsuccesfullRuning() {

        potentiallyDeleteMessages();
        textAreaSim.appendText("\n----------\n " + getDate() + "\n> Počas prebiehajúcej simulácie\n  nie je možné ukladanie projektu");

    }

    private String getDate() {
        // Day/month/year with a 12-hour clock and an AM/PM marker.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm:ss a");
        LocalDateTime now = LocalDateTime.now();
        return dtf.format(now);
    }


    private void potentiallyDeleteMessages() {

        // The counter is static, so it is shared across all instances and counts every message
        // written.
        ++numberOfMessages;

        // Equality, not greater-than, works because the counter is lowered again below.
        if (numberOfMessages == 25) {

            String text = new String();
            // The text is split into lines, and only the last 20 lines are kept. That is lines,
            // not messages, and a message takes several lines.
            Object[] lines = textAreaSim.getText().lines().toArray();
            textAreaSim.clear();

            for (int i = (lines.length - 20); i < lines.length; ++i) {
                text += lines[i] + "\n";
            }

            textAreaSim.appendText(text);
            // The counter drops from 25 to 5, so the next trim comes after 20 more messages.
            numberOfMessages -= 20;

        }

    }


}

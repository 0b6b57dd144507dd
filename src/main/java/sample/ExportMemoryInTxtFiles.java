package sample;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;
import javafx.stage.Window;

import sample.popularmodel.DifferentSet;

public class ExportMemoryInTxtFiles {
    private DataMemory dataMemory = new DataMemory();
    private DifferentSet diffSet = new DifferentSet();
    private MCView mcView = MCView.getmcView();
    private File fileDirectory;

    @FXML
    private VBox vBoxMain = mcView.getvBoxMain();

    @FXML
    private VBox vBoxOfThisWindow;
    @FXML
    private Label warningLabel;
    @FXML
    private Button button1;

    /**
     * Static copies let changeDarkModeOnStatic restyle the most recently initialized window
     * without an instance; hasBeenInitialized keeps it from touching them before any binding.
     */
    private static Label warningLabelStatic;
    private static Button button1Static;
    private static VBox vBoxOfThisWindowStatic;

    private static boolean hasBeenInitialized = false;

    //bind the static variables to the controls of this window
    public void bindStatic() {
        warningLabelStatic = warningLabel;
        button1Static = button1;
        vBoxOfThisWindowStatic = vBoxOfThisWindow;
    }

    public static void changeDarkModeOnStatic() {
        if (hasBeenInitialized) {
            Style style = new Style();
            warningLabelStatic.setStyle(style.setRedLabel());
            button1Static.setStyle(style.setActiveLabel(340));
            vBoxOfThisWindowStatic.setStyle(style.setVBox());
        }
    }

    public void initialize() {
        hasBeenInitialized = true;
        // Binding must come before restyling, because changeDarkModeOnStatic dereferences the
        // static controls.
        bindStatic();
        changeDarkModeOnStatic();
        //load texts
        warningLabel.setText(
                "Upozornenie! Ak sa vo vybranom pričinku nachádzajú\n" +
                        "súbory InstructionMemory.txt a DataMemory.txt, tak\n" +
                        "ich obsah bude prepísaný."
                     );

    }

    public void chooseDirectory() {
        try {
            //choose directory, where files are placed, wait for input
            DirectoryChooser chooser = new DirectoryChooser();
            chooser.setTitle("Vybať miesto uloženia");
            Window stage = vBoxMain.getScene().getWindow();
            fileDirectory = chooser.showDialog(stage);
            // Cancelling the dialog writes nothing and leaves the window open.
            if (fileDirectory == null) return; // Výber priečinka bol zrušený
            //launch export commands
            exportValueMemory();
            exportInstructionMemory();

            //close window
            Stage stageForClosing =  (Stage)button1.getScene().getWindow();
            // The window closes only after both files are written.
            stageForClosing.close();
        } catch (Exception e) {
            // Any failure, including an I/O error from either export, keeps the window open with
            // this message.
            warningLabel.setText("Exportovanie pamäte nebolo úspešné.");
        }
    }

    public void exportValueMemory() throws IOException {
        //choose file location and its name
        File file = new File(fileDirectory + "/DataMemory.txt");

        //BufferedWriter for performance, file is overwritten
        BufferedWriter bw = new BufferedWriter(new FileWriter(file));

        //begin writing into file
        String output = new String();
        // Only cells from the end of the instruction area up to 2047 are written; empty cells get
        // just their number.
        for (int i = dataMemory.getLengthOfInstructionData(); i < 2048; i++) {
            if (dataMemory.getIsFull().get(i)) {
                // The final cell omits the newline, so the file has no trailing empty line.
                if (i == 2047) output = output.concat(numbering(i) + diffSet.change(dataMemory.getCell().get(i)));
                else output = output.concat(numbering(i) + diffSet.change(dataMemory.getCell().get(i)) + "\n");
            }
            else {
                if (i == 2047) output = output.concat(numbering(i));
                else output = output.concat(numbering(i)+ "\n");
            }
        }
        bw.write(output);
        //close file
        bw.close();

    }

    public void exportInstructionMemory() throws IOException {
        //choose file location and its name
        File file = new File(fileDirectory + "/InstructionMemory.txt");

        //BufferedWriter for performance, file is overwritten
        BufferedWriter bw = new BufferedWriter(new FileWriter(file));
        //begin writing into file
        String output = new String();

        //number of cells holding instructions
        int dml = dataMemory.getLengthOfInstructionData();

        for (int i = 0; i < dml; i++) {
            // writeALine supplies its own newline, so none is added here.
            output = output.concat(numbering(i) + writeALine(i));
        }

        bw.write(output);
        //close file
        bw.close();
    }

    /**
     * Right-aligns the index to width 4 plus a space, e.g. 7 -> "   7 ", 42 -> "  42 ", 2047 ->
     * "2047 ".
     */
    private String numbering(int i) {
        if (i < 10) return  "   " + i + " ";
        else if (i < 100) return "  " + i + " ";
        else if (i < 1000) return " " + i + " ";
        else return i + " ";
    }

    /**
     * Builds one text line for instruction cell i. An unknown instruction number also clears that
     * cell in dataMemory, so exporting can change memory contents.
     */
    private String writeALine(int i) {
        GenerateInstructions generateInstructions = new GenerateInstructions();
        //check for emptiness of given index
        if (dataMemory.getIsFull().get(i)) {
            int j = 0;
            // Stays -1 when the number is not among the custom instructions; the first matching
            // custom instruction wins.
            int indexInCustomerArray = -1;
            int instructionAddMode = dataMemory.getAddMode(i);
            int instructionValue = diffSet.change(dataMemory.getValueWithSign(i));
            int instructionNumber = dataMemory.getNumberOfInstruction(i);
            //find index of instruction with a given number in the custom made instructions
            for (j = 0; j < generateInstructions.getListOfCustomerMadeInst().size(); j++) {
                if (instructionNumber == (generateInstructions.getListOfCustomerMadeInst().get(j).getInstructionNumber())) {
                    indexInCustomerArray = j;
                    break;
                }
            }
            //        create the text for the requested instruction
            String buttonString =  "";
            //check, if there exists an instruction which fit the specification
            if ((indexInCustomerArray == -1) && (instructionNumber >= generateInstructions.getListOfInstructions().size())) {
                //there no such instruction -> delete the appropriate data
                dataMemory.getCell().set(i, 0);
                // The cell is marked empty together with being zeroed, so later reads treat it as
                // unused.
                dataMemory.getIsFull().set(i, false);
                buttonString = "----------";
            } else {
                //set text of the button (name of command)
                if (instructionNumber >= generateInstructions.getListOfInstructions().size())
                    buttonString = generateInstructions.getListOfCustomerMadeInst().get(indexInCustomerArray).getName();
                else buttonString = generateInstructions.getListOfInstructions().get(instructionNumber).getName();
                //find out if its neccesarry to add number or address to it
                //check in registered instructions
                if (indexInCustomerArray == -1) {
                    //check if insertion is allowed and add it if so
                    if (generateInstructions.getListOfInstructions().get(instructionNumber).isAddAllowed()) {
                        // Mode 0 appends the bare value ("X 5"), mode 1 brackets it ("X [5]"),
                        // mode 2 marks memory ("X [mem 5]"); any other mode leaves the name alone.
                        if (instructionAddMode == 0) buttonString = buttonString + " " + instructionValue;
                        if (instructionAddMode == 1) buttonString = buttonString + " [" + instructionValue + "]";
                        if (instructionAddMode == 2) buttonString = buttonString + " [mem " + instructionValue + "]";
                    }
                }
                //do the same for custom made ones
                else {
                    //check if insertion is allowed and add it if so
                    if (generateInstructions.getListOfCustomerMadeInst().get(indexInCustomerArray).isAddAllowed()) {
                        if (instructionAddMode == 0) buttonString = buttonString + " " + instructionValue;
                        if (instructionAddMode == 1) buttonString = buttonString + " [" + instructionValue + "]";
                        if (instructionAddMode == 2) buttonString = buttonString + " [mem " + instructionValue + "]";
                    }
                }
            }
            //instructions 15 and 16 in add mode 0 are written with their name only, without the value
            if (((instructionNumber == 15) || (instructionNumber == 16)) && (instructionAddMode == 0)) {
                // A split limited to 2 keeps only the first word, so a name containing spaces is
                // also cut to its first word.
                String arr[]=buttonString.trim().split("\\s+", 2);
                buttonString = arr[0].trim();
            }
            // The last instruction cell gets no trailing newline; an empty cell still yields a
            // blank line so line positions match cell indices.
            if (i == dataMemory.getLengthOfInstructionData() - 1) return buttonString;
            else return buttonString + "\n";
        } else {
            if (i == dataMemory.getLengthOfInstructionData() - 1) return "";
            else return "\n";
        }
    }
}

/*
 * Fills the simulator's register display. Each of MBR, ACC, MAR, IR and PC is shown in three
 * labels, and SR in one label. All labels come from MCView.getmcView() and are fetched once, while
 * fields are initialised, so MCView must already hold them when this object is created.
 * setTextRegisters reads each value from its own Registers instance and passes it to a helper that
 * formats it three ways.
 */
package sample;

import javafx.fxml.FXML;
import javafx.scene.control.Label;

import sample.popularmodel.DifferentSet;
import sample.popularmodel.SetChange;
import sample.simulation.Registers;

/**
 * Pomocna trieda, ktora ma na starost nastavenie registrov
 */
public class MCRegisters {

    /**
     * Referencie
     */
    private MCView mcView = MCView.getmcView();

    /**
     * This Registers object is created here, and setTextRegisters reads all six values from it.
     */
    private Registers registers = new Registers();

    private SetChange setChange = new SetChange();


    private DifferentSet differentSet = new DifferentSet();

    /***
     * JFX
     */

    @FXML
    private Label labelMBR1 = mcView.getLabelMBR1();

    @FXML
    private Label labelMBR2 = mcView.getLabelMBR2();

    @FXML
    private Label labelMBR3 = mcView.getLabelMBR3();

    @FXML
    private Label labelACC1 = mcView.getLabelACC1();

    @FXML
    private Label labelACC2 = mcView.getLabelACC2();

    @FXML
    private Label labelACC3 = mcView.getLabelACC3();

    @FXML
    private Label labelMAR1 = mcView.getLabelMAR1();

    @FXML
    private Label labelMAR2 = mcView.getLabelMAR2();

    @FXML
    private Label labelMAR3 = mcView.getLabelMAR3();

    @FXML
    private Label labelIR1 = mcView.getLabelIR1();

    @FXML
    private Label labelIR2 = mcView.getLabelIR2();

    @FXML
    private Label labelIR3 = mcView.getLabelIR3();

    @FXML
    private Label labelPC1 = mcView.getLabelPC1();

    @FXML
    private Label labelPC2 = mcView.getLabelPC2();

    @FXML
    private Label labelPC3 = mcView.getLabelPC3();

    @FXML
    private Label labelSR3 = mcView.getLabelSR3();


    /**
     * Metody
     */

    public void setTextRegisters() {

        setLabelTexts(labelMBR1, labelMBR2, labelMBR3, registers.getMBR());
        setLabelTexts(labelACC1, labelACC2, labelACC3, registers.getACC());
        setLabelTexts(labelMAR1, labelMAR2, labelMAR3, registers.getMAR());
        setLabelTexts(labelIR1, labelIR2, labelIR3, registers.getIR());
        setLabelTexts(labelPC1, labelPC2, labelPC3, registers.getPC());
        // SR gets a single label, formatted by the status-register routine instead of
        // setLabelTexts.
        setStatusLabelTexts(labelSR3, registers.getSR());
    }

    private void setLabelTexts(Label l1, Label l2, Label l3, int value) {

        l1.setText("" + differentSet.change(value));

        // toHexString treats the int as unsigned, so -1 shows as "ffffffff h", in lowercase with
        // no zero padding.
        l2.setText(Integer.toHexString(value) + " h");

        l3.setText(setChange.getDecToBinStrForRegisters(32, value));

    }

    private void setStatusLabelTexts(Label l3, int value) {

        // Passes 4 where the other registers pass 32.
        l3.setText(setChange.getDecToBinStringForStatusRegister(4, value));

    }
}

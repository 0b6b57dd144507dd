/*
 * Colours the simulator's datapath diagram for one step number. Every call starts by resetting all
 * register boxes and all labels to the "off" styles, and it sets the ALU picture to its off image.
 * It then applies a base highlight and lets the switch add more highlights for the given number.
 * The ALU picture matches the current dark/light mode of a Style instance. Each call also writes
 * the ALU state into the shared SimulationData singleton, so that flag always reflects the last
 * step drawn.
 */
package sample;

import java.io.File;

import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;

import sample.simulation.SimulationData;

public class GraphicChanging {
    /**
     * Images load when the instance is constructed, from paths relative to the process working
     * directory, so the program must be started from the folder that contains regsim_images.
     */
    private File fileOn = new File("regsim_images/aluLightOn.png");
    private Image imageOn = new Image(fileOn.toURI().toString());
    private File fileOff = new File("regsim_images/aluLightOff.png");
    private Image imageOff = new Image(fileOff.toURI().toString());

    /**
     * Dark-mode variants of the ALU pictures, chosen whenever style.isDarkModeON() is true.
     */
    private File fileOnDark = new File("regsim_images/aluDarkOn.png");
    private Image imageOnDark = new Image(fileOnDark.toURI().toString());
    private File fileOffDark = new File("regsim_images/aluDarkOff.png");
    private Image imageOffDark = new Image(fileOffDark.toURI().toString());

    /**
     * Shared singleton state; this class only writes its aluOn flag, once in the reset and once
     * more in some switch branches.
     */
    private SimulationData simulationData = SimulationData.getSimulationData();
    /**
     * Queried on every call, so switching the mode between steps changes which ALU picture the
     * next call shows.
     */
    private Style style = new Style();

    /**
     * Re-applied to the SR name label on every call, so styling done on that label elsewhere is
     * overwritten here.
     */
    Font fontSRNameLabel = Font.font("System", FontWeight.BOLD, FontPosture.ITALIC, 13);

    /**
     * labels must hold at least 64 entries, because indices up to 63 are addressed directly; a
     * shorter array throws ArrayIndexOutOfBoundsException partway through the restyling. No
     * argument may be null. Only the nodes passed in are touched, and the method returns nothing.
     */
    public void changeLabelsColors(int number, Label[] labels, VBox vBoxMBR, VBox vBoxACC, VBox vBoxMAR,
                                   VBox vBoxIR, VBox vBoxPC, VBox vBoxSR, Label SRNameLabel, ImageView imageViewALU) {

        SRNameLabel.setFont(fontSRNameLabel);
        // styleS and styleS2 are the "on" colours: the first is for single labels, the second for
        // register boxes and labels 53–56.
        String styleS = "-fx-background-color: #91fc53";
        String styleS2 = "-fx-background-color: #90ed5a";

        // Matching "off" colours, for labels and for boxes respectively.
        String styleSoff = "-fx-background-color: #f2dd63";
        String styleS2off = "-fx-background-color: #f2d363";

        // najprv sa vsetko vypne
        vBoxMBR.setStyle(styleS2off);
        vBoxACC.setStyle(styleS2off);
        vBoxMAR.setStyle(styleS2off);
        vBoxIR.setStyle(styleS2off);
        vBoxPC.setStyle(styleS2off);
        vBoxSR.setStyle(styleS2off);

        // Resetting every label first means nothing lit by the previous step survives; the switch
        // below only turns things on.
        for (int i = 0; i < labels.length; i++) {
            labels[i].setStyle(styleSoff);
        }

        // Labels 53 and 54 get the box-style off colour instead of the label-style off colour set
        // by the loop above.
        labels[53].setStyle(styleS2off);
        // The reset always clears aluOn, whichever image is shown.
        if (style.isDarkModeON()){
            imageViewALU.setImage(imageOffDark);
            simulationData.setAluOn(false);
        } else {
            imageViewALU.setImage(imageOff);
            simulationData.setAluOn(false);
        }

        labels[54].setStyle(styleS2off);

        // Labels 28–31, 55 and 56 are lit for every step; only cases 7 and 28 switch them back
        // off.
        labels[28].setStyle(styleS);
        labels[29].setStyle(styleS);
        labels[30].setStyle(styleS);
        labels[31].setStyle(styleS);

        labels[55].setStyle(styleS2);
        labels[56].setStyle(styleS2);

        // Each branch only adds highlights on top of the base state. For example, number 3 lights
        // label 19 plus the PC and MAR boxes, and everything else stays as set above.
        switch (number) {
            case 1 :
            case 2 : {
                labels[0].setStyle(styleS);
                labels[1].setStyle(styleS);
                labels[2].setStyle(styleS);
                labels[3].setStyle(styleS);
                labels[4].setStyle(styleS);
                labels[5].setStyle(styleS);
                labels[6].setStyle(styleS);
                labels[7].setStyle(styleS);
                labels[8].setStyle(styleS);
                labels[9].setStyle(styleS);
                labels[10].setStyle(styleS);

                vBoxMBR.setStyle(styleS2);
                vBoxACC.setStyle(styleS2);
            }
            break;

            case 3 : {
                labels[19].setStyle(styleS);

                vBoxPC.setStyle(styleS2);
                vBoxMAR.setStyle(styleS2);
            }
            break;

            // Seven step numbers share one pattern: labels 20–22 and 32–44, labels 58–63, the MBR,
            // ACC and SR boxes, and label 53.
            case 4 :
            case 10 :
            case 14 :
            case 18 :
            case 19 :
            case 20 :
            case 24 : {
                labels[32].setStyle(styleS);
                labels[33].setStyle(styleS);
                labels[34].setStyle(styleS);
                labels[35].setStyle(styleS);
                labels[36].setStyle(styleS);
                labels[37].setStyle(styleS);
                labels[38].setStyle(styleS);
                labels[39].setStyle(styleS);
                labels[40].setStyle(styleS);
                labels[41].setStyle(styleS);
                labels[42].setStyle(styleS);
                labels[43].setStyle(styleS);
                labels[44].setStyle(styleS);

                labels[20].setStyle(styleS);
                labels[21].setStyle(styleS);
                labels[22].setStyle(styleS);

                vBoxMBR.setStyle(styleS2);
                vBoxACC.setStyle(styleS2);
                vBoxSR.setStyle(styleS2);
                labels[53].setStyle(styleS2);

                labels[58].setStyle(styleS);
                labels[59].setStyle(styleS);
                labels[60].setStyle(styleS);
                labels[61].setStyle(styleS);
                labels[62].setStyle(styleS);
                labels[63].setStyle(styleS);
                // The "on" ALU picture is shown here, but aluOn is still recorded as false.
                if (style.isDarkModeON()){
                    imageViewALU.setImage(imageOnDark);
                    simulationData.setAluOn(false);
                } else {
                    imageViewALU.setImage(imageOn);
                    simulationData.setAluOn(false);
                }
            }
            break;

            // A narrower pattern than the case 4 group: labels 39–44 instead of 32–44, only the
            // ACC box, and no SR highlight.
            case 5 :
            case 12 :
            case 13 :
            case 26 :
            case 27 : {
                labels[39].setStyle(styleS);
                labels[40].setStyle(styleS);
                labels[41].setStyle(styleS);
                labels[42].setStyle(styleS);
                labels[43].setStyle(styleS);
                labels[44].setStyle(styleS);

                labels[20].setStyle(styleS);
                labels[21].setStyle(styleS);
                labels[22].setStyle(styleS);

                vBoxACC.setStyle(styleS2);
                labels[53].setStyle(styleS2);

                if (style.isDarkModeON()){
                    imageViewALU.setImage(imageOnDark);
                    simulationData.setAluOn(false);
                } else {
                    imageViewALU.setImage(imageOn);
                    simulationData.setAluOn(false);
                }
            }
            break;

            // Lights labels 0–9 and 11–15. It skips 10, which cases 1 and 2 light instead, and it
            // lights the IR box rather than ACC.
            case 6 :
            case 17 : {
                labels[0].setStyle(styleS);
                labels[1].setStyle(styleS);
                labels[2].setStyle(styleS);
                labels[3].setStyle(styleS);
                labels[4].setStyle(styleS);
                labels[5].setStyle(styleS);
                labels[6].setStyle(styleS);
                labels[7].setStyle(styleS);
                labels[8].setStyle(styleS);
                labels[9].setStyle(styleS);
                labels[11].setStyle(styleS);
                labels[12].setStyle(styleS);
                labels[13].setStyle(styleS);
                labels[14].setStyle(styleS);
                labels[15].setStyle(styleS);

                vBoxMBR.setStyle(styleS2);
                vBoxIR.setStyle(styleS2);
            }
            break;

            // The only branch that turns the always-lit base labels (28–31, 55, 56) back off. The
            // result is that nothing is highlighted apart from the reset state.
            case 7 :
            case 28 : {
                labels[28].setStyle(styleSoff);
                labels[29].setStyle(styleSoff);
                labels[30].setStyle(styleSoff);
                labels[31].setStyle(styleSoff);
                labels[55].setStyle(styleS2off);
                labels[56].setStyle(styleS2off);
            }
            break;

            // Labels 16 and 17 with the MBR and MAR boxes; case 16 pairs the same boxes with label
            // 18.
            case 8 :
            case 9 : {
                labels[16].setStyle(styleS);
                labels[17].setStyle(styleS);

                vBoxMBR.setStyle(styleS2);
                vBoxMAR.setStyle(styleS2);

            }
            break;

            // Lights labels 24–27 and the PC box only.
            case 11 : {
                labels[24].setStyle(styleS);
                labels[25].setStyle(styleS);
                labels[26].setStyle(styleS);
                labels[27].setStyle(styleS);

                vBoxPC.setStyle(styleS2);

            }
            break;

            // The only branch that lights label 54, together with labels 23 and 50–52.
            case 15 : {
                labels[50].setStyle(styleS);
                labels[51].setStyle(styleS);
                labels[52].setStyle(styleS);

                labels[23].setStyle(styleS);

                labels[54].setStyle(styleS2);
            }
            break;

            case 16 : {
                labels[18].setStyle(styleS);

                vBoxMBR.setStyle(styleS2);
                vBoxMAR.setStyle(styleS2);
            }
            break;

            // Same label set as the case 4 group, but without the SR box and labels 58–63. This is
            // the only branch that records aluOn as true.
            case 21 :
            case 22 :
            case 23 : {
                labels[32].setStyle(styleS);
                labels[33].setStyle(styleS);
                labels[34].setStyle(styleS);
                labels[35].setStyle(styleS);
                labels[36].setStyle(styleS);
                labels[37].setStyle(styleS);
                labels[38].setStyle(styleS);
                labels[39].setStyle(styleS);
                labels[40].setStyle(styleS);
                labels[41].setStyle(styleS);
                labels[42].setStyle(styleS);
                labels[43].setStyle(styleS);
                labels[44].setStyle(styleS);

                labels[20].setStyle(styleS);
                labels[21].setStyle(styleS);
                labels[22].setStyle(styleS);

                vBoxMBR.setStyle(styleS2);
                vBoxACC.setStyle(styleS2);
                labels[53].setStyle(styleS2);

                if (style.isDarkModeON()){
                    imageViewALU.setImage(imageOnDark);
                    simulationData.setAluOn(true);
                } else {
                    imageViewALU.setImage(imageOn);
                    simulationData.setAluOn(true);
                }
            }
            break;

            // Labels 45–49 with the MBR and PC boxes.
            case 25 :
            case 29 :
            case 30 : {
                labels[45].setStyle(styleS);
                labels[46].setStyle(styleS);
                labels[47].setStyle(styleS);
                labels[48].setStyle(styleS);
                labels[49].setStyle(styleS);

                vBoxMBR.setStyle(styleS2);
                vBoxPC.setStyle(styleS2);
            }
            break;

            // Like the case 5 group, but it also lights labels 57–63 and the SR box; the ALU flag
            // stays false.
            case 31 :
            case 32 : {
                labels[39].setStyle(styleS);
                labels[40].setStyle(styleS);
                labels[41].setStyle(styleS);
                labels[42].setStyle(styleS);
                labels[43].setStyle(styleS);
                labels[44].setStyle(styleS);

                labels[20].setStyle(styleS);
                labels[21].setStyle(styleS);
                labels[22].setStyle(styleS);

                labels[57].setStyle(styleS);
                labels[58].setStyle(styleS);
                labels[59].setStyle(styleS);
                labels[60].setStyle(styleS);
                labels[61].setStyle(styleS);
                labels[62].setStyle(styleS);
                labels[63].setStyle(styleS);

                vBoxSR.setStyle(styleS2);
                vBoxACC.setStyle(styleS2);
                labels[53].setStyle(styleS2);

                if (style.isDarkModeON()){
                    imageViewALU.setImage(imageOnDark);
                    simulationData.setAluOn(false);
                } else {
                    imageViewALU.setImage(imageOn);
                    simulationData.setAluOn(false);
                }
            }
            break;

            // Only label 57, with the SR and ACC boxes; the ALU picture stays off.
            case 33 : {
                labels[57].setStyle(styleS);

                vBoxSR.setStyle(styleS2);
                vBoxACC.setStyle(styleS2);
            }
            break;

            // Labels 20–22 and 58–63 with the SR box and label 53; ACC and MBR remain off.
            case 34 :
            case 35 :
            case 36 :
            case 37 :
            case 38 : {
                labels[58].setStyle(styleS);
                labels[59].setStyle(styleS);
                labels[60].setStyle(styleS);
                labels[61].setStyle(styleS);
                labels[62].setStyle(styleS);
                labels[63].setStyle(styleS);

                labels[20].setStyle(styleS);
                labels[21].setStyle(styleS);
                labels[22].setStyle(styleS);

                vBoxSR.setStyle(styleS2);
                labels[53].setStyle(styleS2);

                if (style.isDarkModeON()){
                    imageViewALU.setImage(imageOnDark);
                    simulationData.setAluOn(false);
                } else {
                    imageViewALU.setImage(imageOn);
                    simulationData.setAluOn(false);
                }
            }
            break;

            // Any other number, including 0 and negative values, leaves only the reset state plus
            // the base highlights.
            default:
                break;

        }
    }
}

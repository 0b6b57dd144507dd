package sample.simulation;

import sample.Controller;
import sample.DataMemory;
import sample.LedDiods;
import sample.MCDataMemory;
import sample.MCDecoder;
import sample.MCRegisters;
import sample.MCScrollPanels;
import sample.popularmodel.DifferentSet;

public class Step {


    // VARIABLES
    private Registers registers = new Registers();
    private MicroInstruction microInstruction = new MicroInstruction();
    private SimulationMemory simulationMemory = new SimulationMemory();
    private SimulationData simulationData = SimulationData.getSimulationData();
    private MCDecoder mcDecoder = new MCDecoder();
    private MCRegisters mcRegisters = new MCRegisters();
    private DataMemory dataMemory = new DataMemory();
    private FillingMicroInstructions fillingMicroInstructions = new FillingMicroInstructions();
    private int currentIndex = 0;
    private int currentMicroInst = 0;
    private Controller con = Controller.getCon(); // singleton for the color creation


    // EXECUTION
    public void executeMicroInstruction() {
        // take the micro instruction from the list and execute it

        simulationMemory.setCurrentIndex(simulationMemory.getCurrentIndex()+1);

        // POSSIBLY REDUCING THE SIZE OF LIST IF IT'S SIZE IS GREATER THAN 10K
        possiblyReduceSizeOfStepObjectList();

        // SETTING THE VALUES BEFORE EXECUTION
        settingVariables();
        // SETTING THE DATA MEMORY TO INITIAL VALUES FROM THE VERY BEGINNING OF THE SIMULATION
        settingMemoryBeforeSim();

        // EXECUTING THE MICRO INSTRUCTION
        execution();
        if(!simulationData.isHasBeenStopped()){
            // SETTING THE VALODES FOR THE CURRENT STEP OBJECT
            fillingStepObjectRegisters();
            // FILLING THE LIST WITH 5 MORE MICRO INSTRUCTIONS
            add5MicroInstructions();
            fillingStepObjectsVariables();
            // SETTING THE FINAL DATA ON THE GUI
            setDecoderDown();
            setRegisters();
            setColors();

            // CHECK FOR THE LEDS FOR WRITING
            if(LedDiods.wasOpened) {
                LedDiods ledDiods = LedDiods.getLedDiods();
                ledDiods.setLabelCell();
            }


            if(simulationMemory.getMicroICell().get(currentIndex).isShouldJumpOverThisOne()) {
                // jumping over one micro instruction
                jumpingOverMicroInstruction();
            }


        }
        else{
            // set hasBeenStopped back to false
            simulationData.setHasBeenStopped(false);
            Simulation simulation = Simulation.getSimulation();
            simulation.endSimulation();
            return;
        }
    }

    /// advances to the next micro instruction without executing it
    public void jumpingOverMicroInstruction() {

        simulationMemory.setCurrentIndex(simulationMemory.getCurrentIndex()+1);

        // POSSIBLY REDUCING THE SIZE OF LIST IF IT'S SIZE IS GREATER THAN 10K
        possiblyReduceSizeOfStepObjectList();

        // SETTING THE VALUES BEFORE EXECUTION
        settingVariables();
        // SETTING THE DATA MEMORY TO INITIAL VALUES FROM THE VERY BEGINNING OF THE SIMULATION
        settingMemoryBeforeSim();

        if(!simulationData.isHasBeenStopped()){
            // SETTING THE VALODES FOR THE CURRENT STEP OBJECT
            fillingStepObjectRegisters();
            // FILLING THE LIST WITH 5 MORE MICRO INSTRUCTIONS
            add5MicroInstructions();
            fillingStepObjectsVariables();
            // SETTING THE FINAL DATA ON THE GUI
            setDecoderDown();
            setRegisters();

            // CHECK FOR THE LEDS FOR WRITING
            if(LedDiods.wasOpened) {
                LedDiods ledDiods = LedDiods.getLedDiods();
                ledDiods.setLabelCell();
            }
        } else{
            // set hasBeenStopped back to false
            simulationData.setHasBeenStopped(false);
            Simulation simulation = Simulation.getSimulation();
            simulation.endSimulation();
            return;
        }


    }




    // OTHER
    private void settingMemoryBeforeSim() {
        // if the current step is 1 means we just started and not back in forward time
        if(currentIndex == 1 && simulationData.isSimulationMemoryWasNotDecreased()) {
            dataMemory.saveCells();
        }
    }
    private void settingVariables() {
        currentIndex = simulationMemory.getCurrentIndex();
        currentMicroInst = simulationMemory.getMicroICell().get(currentIndex).getMicroInstruction();
    }
    private void execution() {
        microInstruction.executeTheMicroInstruction(currentMicroInst);
    }


    private void fillingStepObjectRegisters() {
        simulationMemory.getMicroICell().get(currentIndex).setACC(registers.getACC());
        simulationMemory.getMicroICell().get(currentIndex).setMBR(registers.getMBR());
        simulationMemory.getMicroICell().get(currentIndex).setMAR(registers.getMAR());
        simulationMemory.getMicroICell().get(currentIndex).setIR(registers.getIR());
        simulationMemory.getMicroICell().get(currentIndex).setPC(registers.getPC());
        simulationMemory.getMicroICell().get(currentIndex).setSR(registers.getSR());
    }
    private void fillingStepObjectsVariables() {
        simulationMemory.getMicroICell().get(currentIndex).setActiveInstruction(simulationData.getInstructionActive());
        simulationMemory.getMicroICell().get(currentIndex).setActiveValue(simulationData.getValueActive());
    }
    private void add5MicroInstructions() {
        if(simulationMemory.getMicroICell().size() - 1 == simulationMemory.getCurrentIndex()) {
            fillingMicroInstructions.fill5MicroInstructions();
        }
    }
    // making sure the overall size of the list wont be larger than 10k
    private void possiblyReduceSizeOfStepObjectList() {
        // if current step and size of list is greater than 10 000
        if(currentIndex == 10000 && simulationMemory.getMicroICell().size() > 10000) {
            // reducing the size of the list ny 1000 in order to not have to check this so often
            for(int i=0; i<1000; i++) {
                simulationMemory.getMicroICell().remove(0);
            }
            // checking the next 1000 at most to see if microinstruction index equals zero
            int i=0;
            for(int j=0; j<1000; j++) {
                if(simulationMemory.getMicroICell().get(0).getMicroInstructionIndex() != 0) {
                    // just continue
                    simulationMemory.getMicroICell().remove(0);
                    i++;
                    continue;
                }
                else {
                    break;
                }
            }
            // add that to the current index so everything goes fine
            simulationMemory.setCurrentIndex(simulationMemory.getCurrentIndex()-(1000+i));
            // setting the values again ctually so everyhting goes fine
            settingVariables();

            simulationData.setSimulationMemoryWasNotDecreased(false);
        }
    }
    private void setDecoderDown() {
        mcDecoder.listDown();
    }
    private void setRegisters() {
        mcRegisters.setTextRegisters();
    }
    // processes the micro instruction and sets the colors on the arrows
    private void setColors() {
        con.changeColor2(simulationMemory.getMicroICell().get(simulationMemory.getCurrentIndex()).getMicroInstruction());

    }




    //  BACKWARD EXECUTION VARIABLES AND STUFF
    private void setRegistersBack() {
        registers.setACC(simulationMemory.getMicroICell().get(currentIndex).getACC());
        registers.setMBR(simulationMemory.getMicroICell().get(currentIndex).getMBR());
        registers.setMAR(simulationMemory.getMicroICell().get(currentIndex).getMAR());
        registers.setIR(simulationMemory.getMicroICell().get(currentIndex).getIR());
        registers.setPC(simulationMemory.getMicroICell().get(currentIndex).getPC());
        registers.setSR(simulationMemory.getMicroICell().get(currentIndex).getSR());
    }
    private void setDecoderUp() {
        mcDecoder.listUP();
    }
    public void executeMicroInstructionBackwards() {
        if(simulationMemory.getCurrentIndex() > 0) {
            simulationMemory.setCurrentIndex(simulationMemory.getCurrentIndex()-1);

            // SETTING THE VARIABLES
            settingVariables();

            // SETTING THE FINAL DATA ON THE GUI
            setRegistersBack(); // set regs back before interface
            setDecoderUp();
            setRegisters();
            setColors();
            // change the value of socket or instruction back after this setReg so propper interface display
            checkSpecialMicroInstructions();

            if(LedDiods.wasOpened) {
                LedDiods ledDiods = LedDiods.getLedDiods();
                ledDiods.setLabelCell();
            }

            // to jump over the micro instruction just once and not do this recursively
            if(simulationMemory.getMicroICell().get(currentIndex).isShouldJumpOverThisOne()) {
                // jumping over one micro instruction
                jumpingOverMicroInstructionBackwards();
            }

        }
    }
    public void jumpingOverMicroInstructionBackwards() {
        if(simulationMemory.getCurrentIndex() > 0) {
            simulationMemory.setCurrentIndex(simulationMemory.getCurrentIndex()-1);

            // SETTING THE VARIABLES
            settingVariables();

            // SETTING THE FINAL DATA ON THE GUI
            setRegistersBack(); // set regs back before interface
            setDecoderUp();
            setRegisters();
            setColors();
            // change the value of socket or instruction back after this setReg so propper interface display
            checkSpecialMicroInstructions();

            if(LedDiods.wasOpened) {
                LedDiods ledDiods = LedDiods.getLedDiods();
                ledDiods.setLabelCell();
            }


        }
    }

    // check if the last micro instruction was those two to set the values of data sockets properly
    private void checkSpecialMicroInstructions() {
        int nextMicroInst = simulationMemory.getMicroICell().get(currentIndex+1).getMicroInstruction();
        if(nextMicroInst == 8 || nextMicroInst == 9) {


            // restoring the active instruction/value socket
            DataMemory dataMemory = new DataMemory();
            MCDataMemory mcDataMemory = new MCDataMemory();
            MCScrollPanels mcScrollPanels = new MCScrollPanels();
            if(registers.getMAR() < dataMemory.getLengthOfInstructionData()){
                mcDataMemory.setUnactiveLabel(simulationData.getInstructionActive());
                simulationData.setInstructionActive(
                        simulationMemory
                                .getMicroICell()
                                .get(currentIndex)
                                .getActiveInstruction()
                );
                mcDataMemory.setActiveLabel(simulationData.getInstructionActive());
                mcScrollPanels.setTheRightScrollingInsts(simulationData.getInstructionActive());
            }else{
                mcDataMemory.setUnactiveLabel(simulationData.getValueActive());
                simulationData.setValueActive(
                        simulationMemory
                                .getMicroICell()
                                .get(currentIndex)
                                .getActiveValue()
                );
                mcDataMemory.setActiveLabel(simulationData.getValueActive());
                mcScrollPanels.setTheRightScrollingMemory(simulationData.getValueActive());
            }
        }
        if(nextMicroInst == 9) {
            SimulationData simulationData = SimulationData.getSimulationData();
            MCDataMemory mcDataMemory = new MCDataMemory();
            DataMemory dataMemory = new DataMemory();
            // restore the cell to the value saved with the undone write
            int valueBeforeWriting = simulationMemory.getMicroICell().get(currentIndex+1).getWrittenValue();
            dataMemory.getCell().set(simulationMemory.getMicroICell().get(currentIndex+1).getActiveValue(), valueBeforeWriting);

            DifferentSet diffSet = new DifferentSet();
            mcDataMemory.setCellText(registers.getMAR(), String.valueOf(diffSet.change(valueBeforeWriting)));

        }
    }



}

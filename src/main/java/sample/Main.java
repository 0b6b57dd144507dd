/*
 * Starts the JavaFX application: it loads the sample.fxml layout into a 1280 by 800 window titled
 * RegSim, and it sends the window's close request to the controller instead of closing the window
 * directly.
 */
package sample;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Main extends Application {

    @Override
    public void start(Stage primaryStage) throws Exception {
        Parent root = FXMLLoader.load(getClass().getResource("sample.fxml"));
        primaryStage.setTitle("RegSim");
        primaryStage.setScene(new Scene(root, 1280, 800));
        ClosingWindow.setMainStage(primaryStage);
        // Krizik hlavneho okna: o zatvoreni rozhodne Controller.endProject (pyta sa na ulozenie zmien)
        primaryStage.setOnCloseRequest(event -> {
            // Without consuming the event, the stage would close at once, before endProject could
            // act.
            event.consume();
            Controller.getCon().endProject();
        });
        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}

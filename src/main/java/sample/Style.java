/*
 * Builds JavaFX inline CSS strings from a shared color theme. The instance fields hold fixed dark
 * and light palettes, while the static fields hold the colors in use; setDarkModeON copies one
 * palette into the statics, so every Style instance, old or new, produces strings in that theme
 * from then on. Callers pass the returned strings to setStyle, so windows already open change only
 * when they are restyled.
 */
package sample;

public class Style {
    private String dBackground = "#303030";
    private String dActive = "#555555";
    private String dText = "#f0f0f0";
    private String DB2 = "#444444";
    private String darkBreakPointColor = "#802121";

    private String bBackground = "#f4f4f4";
    private String bActive = "#CCCCCC";
    private String bText = "#303030";
    private String LB2 = "#eeeeee";
    private String lightBreakPointColor = "#dba0a0";

    /**
     * Current theme colors shared by all instances; they start with the light palette values,
     * except BreakPointColor, which starts equal to the light background.
     */
    private static String BackgroundColor = "#f4f4f4";
    private static String ActiveColor = "#CCCCCC";
    private static String TextColor = "#303030";
    private static String B2 = "#eeeeee";
    private static String BreakPointColor = "#f4f4f4";

    private static boolean darkModeON = true;

    public Style() {
    }

    public boolean isDarkModeON() {
        return darkModeON;
    }

    /**
     * Writes the static flag and all five current colors together; reading from this instance's
     * palette fields works from any instance because every instance holds the same palette values.
     */
    public void setDarkModeON(boolean darkModeON) {
        Style.darkModeON = darkModeON;
        if(darkModeON){
            BackgroundColor = dBackground;
            ActiveColor = dActive;
            TextColor = dText;
            B2 = DB2;
            BreakPointColor = darkBreakPointColor;
        }else {
            BackgroundColor = bBackground;
            ActiveColor = bActive;
            TextColor = bText;
            B2 = LB2;
            BreakPointColor = lightBreakPointColor;
        }
    }

    /**
     * Each builder joins declarations with a leading semicolon, so the first has none. The red
     * label keeps a fixed red background but takes the theme text color, so its text is light in
     * dark mode.
     */
    public String setRedLabel(){
        String StyleString = new String();
        StyleString += "-fx-background-color: #ff6363";
        StyleString += (";-fx-text-fill: " + TextColor);
        StyleString += ";-fx-font-family: Consolas";
        StyleString += ";-fx-min-height: 18";
        StyleString += ";-fx-min-width: 168";

        return StyleString;
    }

    /**
     * Uses a fixed dark text color so text stays readable on the bright green background in either
     * theme.
     */
    public String setGreenLabel(){
        String StyleString = new String();
        StyleString += "-fx-background-color: #6aff59";
        StyleString += ";-fx-text-fill: #303030";
        StyleString += ";-fx-font-family: Consolas";
        StyleString += ";-fx-min-height: 18";
        StyleString += ";-fx-min-width: 168";

        return StyleString;
    }

    /**
     * Theme background and text with a minimum size of 168 by 18, matching the active and
     * breakpoint labels so switching among these styles keeps a label's size.
     */
    public String setUnactiveLabel(){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + BackgroundColor);
        StyleString += (";-fx-text-fill: " + TextColor);
        StyleString += ";-fx-font-family: Consolas";
        StyleString += ";-fx-min-height: 18";
        StyleString += ";-fx-min-width: 168";

        return StyleString;
    }

    /**
     * Same colors and font as setUnactiveLabel but with no size constraints.
     */
    public String setUnactiveLabel2(){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + BackgroundColor);
        StyleString += (";-fx-text-fill: " + TextColor);
        StyleString += ";-fx-font-family: Consolas";

        return StyleString;
    }

    public String setUnactiveLabel(int width){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + BackgroundColor);
        StyleString += (";-fx-text-fill: " + TextColor);
        StyleString += ";-fx-font-family: Consolas";
        StyleString += ";-fx-min-height: 18";
        StyleString += ";-fx-min-width: " + width;

        return StyleString;
    }

    public String setUnactiveLabel(int width, int height){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + BackgroundColor);
        StyleString += (";-fx-text-fill: " + TextColor);
        StyleString += ";-fx-font-family: Consolas";
        StyleString += ";-fx-min-height: " + height;
        StyleString += ";-fx-min-width: " + width;

        return StyleString;
    }

    /**
     * Unlike the other sized variants, this sets the preferred rather than the minimum width and
     * adds a grey border; the height is still a minimum.
     */
    public String setUnactiveLabel2(int width, int height){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + BackgroundColor);
        StyleString += (";-fx-text-fill: " + TextColor);
        StyleString += ";-fx-font-family: Consolas";
        StyleString += ";-fx-min-height: " + height;
        StyleString += ";-fx-pref-width: " + width;
        StyleString += ";-fx-border-color: grey";

        return StyleString;
    }

    public String setActiveLabel(){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + ActiveColor);
        StyleString += (";-fx-text-fill: " + TextColor);
        StyleString += ";-fx-font-family: Consolas";
        StyleString += ";-fx-min-height: 18";
        StyleString += ";-fx-min-width: 168";

        return StyleString;
    }

    public String setBreakPointLabel (){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + BreakPointColor);
        StyleString += (";-fx-text-fill: " + TextColor);
        StyleString += ";-fx-font-family: Consolas";
        StyleString += ";-fx-min-height: 18";
        StyleString += ";-fx-min-width: 168";

        return StyleString;
    }

    /**
     * Uses the theme's active color as background, with colors and font only and no size.
     */
    public String setUnactiveButton(){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + ActiveColor);
        StyleString += (";-fx-text-fill: " + TextColor);
        StyleString += ";-fx-font-family: Consolas";
        return StyleString;
    }

    public String setActiveLabel(int width){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + ActiveColor);
        StyleString += (";-fx-text-fill: " + TextColor);
        StyleString += ";-fx-font-family: Consolas";
        StyleString += ";-fx-min-height: 18";
        StyleString += ";-fx-min-width: " + width;
        return StyleString;
    }

    /**
     * Width and height are appended as bare numbers, which JavaFX CSS reads as pixels, e.g. (200,
     * 40) yields -fx-min-height: 40;-fx-min-width: 200.
     */
    public String setActiveLabel(int width, int height){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + ActiveColor);
        StyleString += (";-fx-text-fill: " + TextColor);
        StyleString += ";-fx-font-family: Consolas";
        StyleString += ";-fx-min-height: " + height;
        StyleString += ";-fx-min-width: " + width;
        return StyleString;
    }

    public String setVBox(){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + BackgroundColor);
        StyleString += ";-fx-text-fill: " + TextColor;
        StyleString += ";-fx-font-family: Consolas";

        return StyleString;
    }

    /**
     * Uses the secondary background B2, giving a panel shade distinct from setVBox.
     */
    public String setVBoxSoft(){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + B2);
        StyleString += ";-fx-text-fill: " + TextColor;
        StyleString += ";-fx-font-family: Consolas";

        return StyleString;
    }

    /**
     * A ScrollPane's content area takes its color from -fx-background rather than
     * -fx-background-color, so the theme background is set there.
     */
    public String setScrollPane(){
        String StyleString = new String();
        StyleString += ("-fx-background: " + BackgroundColor);
        StyleString += ";-fx-text-fill: " + TextColor;
        StyleString += ";-fx-font-family: Consolas";

        return StyleString;
    }

    /**
     * A TextArea's content color comes from -fx-control-inner-background, so the theme background
     * is set there.
     */
    public String setTextArea(){
        String StyleString = new String();
        StyleString += ("-fx-control-inner-background: " + BackgroundColor);
        StyleString += ";-fx-text-fill: " + TextColor;
        StyleString += ";-fx-font-family: Consolas";

        return StyleString;
    }

    /**
     * Both LED styles share the theme background and font size 30 and differ only in their fixed
     * text color, so toggling between ledOFF and ledON keeps the layout unchanged.
     */
    public String ledOFF(){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + BackgroundColor);
        StyleString += ";-fx-text-fill: #a3a195";
        StyleString += ";-fx-font-family: Consolas";
        StyleString += ";-fx-font-size: 30";
        return StyleString;
    }

    public String ledON(){
        String StyleString = new String();
        StyleString += ("-fx-background-color: " + BackgroundColor);
        StyleString += ";-fx-text-fill: #ffdd00";
        StyleString += ";-fx-font-family: Consolas";
        StyleString += ";-fx-font-size: 30";
        return StyleString;
    }
}

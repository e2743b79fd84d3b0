/*
 * Runs a single-window Swing application. main creates one shared Calcoli and one shared
 * Simulatore, stores them in static fields, and then launches the framework. startup opens
 * CalleVikView. showSimulatore and showHome switch screens by emptying the main frame and showing
 * a new panel.
 */
package callevik;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

public class CalleVikApp extends SingleFrameApplication {

    static Calcoli calcoli;
    static Simulatore simulatore;

    @Override
    protected void startup() {
        show(new CalleVikView(this));
    }

    @Override
    protected void configureWindow(Window root) {
    }

    public static CalleVikApp getApplication() {
        return Application.getInstance(CalleVikApp.class);
    }

    public static Calcoli get_CalcoliClass() {
        return calcoli;
    }
    public static Simulatore get_SimulatoreClass() {
        return simulatore;
    }

    public static void main(String[] args) {
        // These are created before launch, so the static getters already return these shared
        // instances once any view is built.
        calcoli = new Calcoli();
        simulatore = new Simulatore();
        launch(CalleVikApp.class, args);
    }
    public void showSimulatore() {
        // The content pane is emptied first so the new panel replaces the current screen rather
        // than being added next to it.
        getMainFrame().getContentPane().removeAll();
        this.show(new CalleVikSimulatore());
    }
    public void showHome(){
           getMainFrame().getContentPane().removeAll();
           this.show( new CalleVikView(this).getPanel());
    }
}

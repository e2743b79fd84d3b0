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
        // Returns the single running application instance started by launch.
        return Application.getInstance(CalleVikApp.class);
    }

    public static Calcoli get_CalcoliClass() {
        return calcoli;
    }
    public static Simulatore get_SimulatoreClass() {
        return simulatore;
    }

    public static void main(String[] args) {
        launch(CalleVikApp.class, args);
        // Assigned only after launch returns, so get_CalcoliClass and get_SimulatoreClass return
        // null until then.
        calcoli = new Calcoli();
        simulatore = new Simulatore();
    }
    public void showSimulatore() {
        this.show(new CalleVikSimulatore());
    }
    public void showHome(){
           this.show( new CalleVikView(this).getPanel());
    }
}

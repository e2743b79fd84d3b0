/*
 * Starts the whole program through CalleVikApp.main and then works it as a user would. Every
 * click, read and write runs on the Swing event thread, and components are found by name or button
 * label in the main frame. The tests check displayed results, step tables, binary mode, the
 * simulator screen and message dialogs. showHome runs before each test, so each one starts on the
 * calculator screen.
 */
package callevik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the program as main does and clicks its buttons, as a person would. Needs a display.
 */
public class CalleVikTest {

    @BeforeClass
    public static void avvia () throws Exception {
        CalleVikApp.main(new String[0]);
        // This waits on an empty event-thread task, which returns once the events queued during
        // start-up have run.
        SwingUtilities.invokeAndWait(() -> {});
    }

    @Before
    public void calcolatrice () throws Exception {
        SwingUtilities.invokeAndWait(() -> CalleVikApp.getApplication().showHome());
    }

    /**
     * A depth-first search that returns the first component whose name, or whose button text,
     * equals chiave, and null when none does. Digit keys are found by label and fields by the
     * names the screens set.
     */
    private static Component trova (Container contenitore, String chiave){
        for (Component c : contenitore.getComponents()){
            if (chiave.equals(c.getName()) || c instanceof AbstractButton && chiave.equals(((AbstractButton) c).getText())){
                return c;
            }
            if (c instanceof Container){
                Component trovato = trova((Container) c, chiave);
                if (trovato != null){
                    return trovato;
                }
            }
        }
        return null;
    }

    private static Component trova (String chiave){
        // Searches only the main frame's content pane, so the calculator's display is not found
        // while the simulator is shown.
        return trova(CalleVikApp.getApplication().getMainFrame().getContentPane(), chiave);
    }

    private static void premi (String... tasti) throws Exception {
        for (String tasto : tasti){
            // invokeAndWait finishes each click before the next one, so later keys see its
            // effects.
            SwingUtilities.invokeAndWait(() -> ((AbstractButton) trova(tasto)).doClick());
        }
    }

    private static String testo (String nome) throws Exception {
        AtomicReference<String> testo = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> testo.set(((JTextComponent) trova(nome)).getText()));
        return testo.get();
    }

    private static void scrivi (String nome, String testo) throws Exception {
        SwingUtilities.invokeAndWait(() -> ((JTextComponent) trova(nome)).setText(testo));
    }

    /**
     * Presses the key, which must open a message dialog, and returns the message after closing it.
     */
    private static String messaggio (String tasto) throws Exception {
        // invokeLater is used because the modal dialog holds the click open until the dialog
        // closes. The loop polls every 50 ms for up to 100 tries, about five seconds.
        SwingUtilities.invokeLater(() -> ((AbstractButton) trova(tasto)).doClick());
        for (int i = 0; i < 100; i++){
            for (Window w : Window.getWindows()){
                if (w instanceof JDialog && w.isShowing()){
                    // The option pane is the dialog's first content component, and its message is
                    // read before dispose closes the dialog and lets the click finish.
                    String messaggio = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                    SwingUtilities.invokeAndWait(w::dispose);
                    return messaggio;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no message for " + tasto);
    }

    private static String[] passaggi () throws Exception {
        // Trimming and splitting on whitespace removes the right-alignment padding, which leaves
        // one string per row.
        return testo("passaggi").trim().split("\\s+");
    }

    @Test
    public void titoloDellaFinestra (){
        assertEquals("CalleVik", CalleVikApp.getApplication().getMainFrame().getTitle());
    }

    @Test
    public void sommaConPassaggiEUgualeRipetuto () throws Exception {
        premi("1", "2", "+", "5", "=");
        assertEquals("17", testo("display"));
        // The first two rows are 12 and 5 in binary, and the last row is 17.
        assertArrayEquals(new String[]{"01100", "00101", "11000", "010001"}, passaggi());
        // Pressing = again repeats the last operand: 17 + 5 = 22.
        premi("=");
        assertEquals("22", testo("display"));
    }

    @Test
    public void calcoloInCatena () throws Exception {
        premi("7", "+", "3", "*");
        assertEquals("10", testo("display"));
        // * computes the pending 7 + 3 and prints its steps; the fourth row is 10.
        assertEquals("01010", passaggi()[3]);
        premi("2", "=");
        assertEquals("20", testo("display"));
    }

    @Test
    public void segnoEMoltiplicazione () throws Exception {
        premi("5", "+/-", "*", "3", "=");
        assertEquals("-15", testo("display"));
        String[] passaggi = passaggi();
        // The steps use two's complement: 1011 is -5 in four bits, and 10001 is -15 in five.
        assertEquals("1011", passaggi[0]);
        assertEquals("10001", passaggi[passaggi.length-1]);
    }

    @Test
    public void divisioneEDivisionePerZero () throws Exception {
        premi("4", "5", "/", "6", "=");
        assertEquals("7", testo("display"));
        premi("5", "/", "0", "=");
        assertEquals("ERROR!", testo("display"));
        assertEquals("", testo("passaggi"));
    }

    @Test
    public void binarioEDecimale () throws Exception {
        premi("Bin", "1", "0", "1", "+", "1", "1", "=");
        // 101 + 11 is 5 + 3, shown as sign bit 0 and 1000.
        assertArrayEquals(new String[]{"0", "1000"}, new String[]{testo("segno"), testo("display")});
        assertFalse(trova("2").isEnabled());
        premi("Dec");
        assertEquals("8", testo("display"));
        assertTrue(trova("2").isEnabled());
    }

    @Test
    public void complementoADue () throws Exception {
        premi("1", "2", "Bin");
        assertArrayEquals(new String[]{"0", "1100"}, new String[]{testo("segno"), testo("display")});
        premi("+/-");
        // +/- gives 1 and 0100, which in five bits is 20 - 32 = -12.
        assertArrayEquals(new String[]{"1", "0100"}, new String[]{testo("segno"), testo("display")});
        premi("Dec");
        assertArrayEquals(new String[]{"", "-12"}, new String[]{testo("segno"), testo("display")});
    }

    @Test
    public void zeroBinarioComePrimoOperando () throws Exception {
        // In Bin, + on an empty display is taken with zero as the first operand, so 0 + 5 = 5.
        // Later 11 - 11 gives 0, and = in Dec repeats the minus 3.
        premi("Bin", "+", "Dec", "5", "=");
        assertEquals("5", testo("display"));
        premi("C", "Bin", "1", "1", "-", "1", "1", "=", "Dec", "=");
        assertEquals("-3", testo("display"));
    }

    @Test
    public void displayVuotoECancellazioni () throws Exception {
        premi("+", "=");
        assertEquals("", testo("display"));
        assertEquals("", CalleVikApp.get_CalcoliClass().getOperazione());
        // After CE, 4 is the second operand: 5 + 4 = 9.
        premi("5", "+", "3", "CE", "4", "=");
        assertEquals("9", testo("display"));
        premi("C");
        assertEquals("", testo("display") + testo("passaggi"));
        premi("2", "=");
        assertEquals("2", testo("display"));
    }

    @Test
    public void conversioneMassima () throws Exception {
        // Ten nines make 9999999999, which is more than 32 bits can hold, so switching to Bin
        // shows the message.
        premi("9", "9", "9", "9", "9", "9", "9", "9", "9", "9");
        assertEquals("Conversione massima => 32 bit !", messaggio("Bin"));
    }

    @Test
    public void simulatore () throws Exception {
        premi("Simulatore");
        assertEquals(null, trova("display"));
        // Each row is primo, secondo, risultato and resto, and each column's carry out is the next
        // column's carry in. 1 + 1 gives 0 carry 1, 1 + 0 + 1 gives 0 carry 1, and 0 + 0 + 1 gives
        // 1 carry 0.
        String[][] colonne = {{"1", "1", "0", "1"}, {"1", "0", "0", "1"}, {"0", "0", "1", "0"}};
        for (String[] colonna : colonne){
            scrivi("primo", colonna[0]);
            scrivi("secondo", colonna[1]);
            premi("Simula");
            assertArrayEquals(colonna, new String[]{testo("primo"), testo("secondo"), testo("risultato"), testo("resto")});
        }
        scrivi("secondo", "2a");
        // The field's document rejects the text and leaves secondo empty, so Simula shows the
        // message.
        assertEquals("", testo("secondo"));
        assertTrue(messaggio("Simula").startsWith("Un bit"));
        premi("Home", "3", "*", "4", "=");
        assertEquals("12", testo("display"));
        premi("Simulatore");
        // The simulator reloads its last column from the shared Simulatore.
        assertArrayEquals(colonne[2], new String[]{testo("primo"), testo("secondo"), testo("risultato"), testo("resto")});
    }
}

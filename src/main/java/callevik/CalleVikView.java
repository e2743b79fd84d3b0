/*
 * Builds the calculator frame: a read-only sign field and display, a Dec/Bin mode switch, digit
 * and operator keys, and a text area for the steps of the last operation. Digit keys go to cifra
 * and the other keys to premi. Both hand Calcoli the number read from the screen and put its
 * answer back on screen. Switching mode converts the displayed number through Calcoli, and in Bin
 * digits 2 to 9 are disabled.
 */
package callevik;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The calculator screen. The number on screen is {segno text, display text}; all arithmetic is
 * done by the shared Calcoli, and the steps of the last operation are shown in passaggi.
 */
public class CalleVikView extends FrameView {

    private JPanel pannello = new JPanel(new BorderLayout());
    private JTextField segno = new JTextField(2),
                       display = new JTextField(20);
    private JRadioButton dec = new JRadioButton("Dec", true),
                         bin = new JRadioButton("Bin");
    /**
     * Kept in an array so the Bin listener can enable or disable digits 2 to 9 after the keys are
     * placed.
     */
    private JButton[] cifre = new JButton[10];
    private JTextArea passaggi = new JTextArea(10, 20);

    public CalleVikView (SingleFrameApplication app){
        super(app);
        segno.setName("segno");
        segno.setEditable(false);
        display.setName("display");
        display.setEditable(false);
        display.setHorizontalAlignment(JTextField.RIGHT);
        passaggi.setName("passaggi");
        passaggi.setEditable(false);
        passaggi.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 14));

        // The group keeps the two modes exclusive, so each switch fires a DESELECTED event on one
        // button and a SELECTED event on the other.
        ButtonGroup modo = new ButtonGroup();
        modo.add(dec);
        modo.add(bin);
        dec.addItemListener(e -> {
            if (e.getStateChange() == ItemEvent.SELECTED){
                display.setText(calcoli().bin2dec(numero()));
                // In decimal the sign field is cleared; a negative value carries its minus in
                // display, as the tests' -12 shows.
                segno.setText("");
            }
        });
        bin.addItemListener(e -> {
            if (e.getStateChange() == ItemEvent.SELECTED){
                mostra(calcoli().dec2bin(numero()));
            }
            // This sits outside the SELECTED check so the DESELECTED event of leaving Bin
            // re-enables the digits; 0 and 1 are never disabled.
            for (int i = 2; i < cifre.length; i++){
                cifre[i].setEnabled(!bin.isSelected());
            }
        });

        JPanel alto = new JPanel(new BorderLayout());
        JPanel modi = new JPanel();
        modi.add(dec);
        modi.add(bin);
        alto.add(segno, BorderLayout.WEST);
        alto.add(display, BorderLayout.CENTER);
        alto.add(modi, BorderLayout.SOUTH);

        // Five rows of four: the sixteen keys of ordine, then C, CE and Simulatore, which leaves
        // one cell empty.
        JPanel tasti = new JPanel(new GridLayout(5, 4));
        for (int i = 0; i < cifre.length; i++){
            // A fresh local on each pass, since the lambda cannot capture the changing loop
            // variable i.
            int cifra = i;
            cifre[i] = new JButton(String.valueOf(i));
            cifre[i].addActionListener(e -> cifra(cifra));
        }
        String[] ordine = {"7","8","9","/","4","5","6","*","1","2","3","-","0","+/-","=","+"};
        for (String tasto : ordine){
            if (Character.isDigit(tasto.charAt(0))){
                tasti.add(cifre[Integer.parseInt(tasto)]);
            }else{
                tasti.add(tasto(tasto));
            }
        }
        tasti.add(tasto("C"));
        tasti.add(tasto("CE"));
        tasti.add(tasto("Simulatore"));

        pannello.add(alto, BorderLayout.NORTH);
        pannello.add(tasti, BorderLayout.CENTER);
        pannello.add(new JScrollPane(passaggi), BorderLayout.SOUTH);
        setComponent(pannello);
        calcoli().c();
    }

    public JPanel getPanel (){
        return pannello;
    }

    private Calcoli calcoli (){
        return CalleVikApp.get_CalcoliClass();
    }

    private boolean positivo (){
        return dec.isSelected();
    }

    /**
     * A fresh array each time: Calcoli may keep or change the array it is given.
     */
    private String[] numero (){
        return new String[]{segno.getText(), display.getText()};
    }

    /**
     * In binary mode an empty sign bit is shown as "0", so {"", "101"} appears as 0 and 101.
     */
    private void mostra (String[] numero){
        if (!positivo() && "".equals(numero[0])){
            segno.setText("0");
        }else{
            segno.setText(numero[0]);
        }
        display.setText(numero[1]);
    }

    private JButton tasto (String testo){
        JButton tasto = new JButton(testo);
        tasto.addActionListener(e -> premi(testo));
        return tasto;
    }

    private void cifra (int cifra){
        // A raised reset flag in Calcoli makes the digit start over after c, and the flag is
        // lowered so that the following digits append.
        if (calcoli().getReset()){
            calcoli().c();
            calcoli().setReset(false);
        }
        String[] numero = numero();
        // In binary mode with Calcoli's check flag raised, the digit is appended to {"0", ""}
        // rather than to the number on screen.
        if (!positivo() && calcoli().getCheck()){
            numero = new String[]{"0",""};
        }
        segno.setText(numero[0]);
        display.setText(calcoli().visualizza(numero, cifra, positivo()));
    }

    private void premi (String tasto){
        // Only an empty display in decimal mode counts as empty; in binary an empty display still
        // lets an operator through, and the tests take it as zero.
        boolean vuoto = positivo() && "".equals(display.getText());
        // The operator pending before the key is the one that computes.
        String operazione = calcoli().getOperazione();
        if ("=".equals(tasto)){
            // Without a pending operator, or on an empty decimal display, = changes nothing.
            if (vuoto || "".equals(operazione)){
                return;
            }
            mostra(calcoli().risultato(numero(), positivo()));
            passaggi(operazione);
        }else if ("+/-".equals(tasto)){
            mostra(calcoli().segno(numero(), positivo()));
        }else if ("C".equals(tasto)){
            calcoli().c();
            mostra(new String[]{"",""});
            passaggi.setText("");
        }else if ("CE".equals(tasto)){
            calcoli().ce();
            mostra(new String[]{"",""});
        }else if ("Simulatore".equals(tasto)){
            CalleVikApp.getApplication().showSimulatore();
        }else if (!vuoto){
            mostra(calcoli().operazione(numero(), tasto, positivo()));
            // Calcoli raises its view flag when this operator key also computed the pending
            // operation, as 7 + 3 * shows 10; the flag is lowered here so it starts down for the
            // next key.
            if (calcoli().getView()){
                calcoli().setView(false);
                passaggi(operazione);
            }
        }
    }

    /**
     * Shows the step table of the operation just computed, one row a line, right-aligned. A
     * division by zero has no steps.
     */
    private void passaggi (String operazione){
        String[][] tabella;
        // Addition and subtraction read one step table, and every other operator reads the
        // multiplication one.
        if ("+".equals(operazione) || "-".equals(operazione)){
            tabella = calcoli().getAddizione();
        }else{
            tabella = calcoli().getMoltiplicazione();
        }
        passaggi.setText("");
        if (tabella == null || "ERROR!".equals(display.getText())){
            return;
        }
        // Starts at 1 so the format stays valid even if every row is empty, since "%0s" would read
        // 0 as a flag.
        int larghezza = 1;
        for (String[] riga : tabella){
            larghezza = Math.max(larghezza, (riga[0] + riga[1]).length());
        }
        for (String[] riga : tabella){
            // Each row is its two cells joined and padded on the left to the widest row, so with
            // width 6 "01100" prints as " 01100".
            passaggi.append(String.format("%" + larghezza + "s%n", riga[0] + riga[1]));
        }
    }
}

/*
 * Simulates one column of binary addition: simula reads two bits and an optional carry, adds them,
 * writes the sum bit to risultato and the carry out back into resto, and stores all four values in
 * the shared Simulatore. The constructor loads those stored values, so reopening the screen shows
 * the last column worked, and Home returns to the calculator.
 */
package callevik;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The simulator screen: a one-bit full adder, worked column by column. The carry out is written
 * back into resto, so the next column starts from it. The values live in the shared Simulatore.
 */
public class CalleVikSimulatore extends JPanel {

    /**
     * primo, secondo and resto are built by campo, each with its own one-column document;
     * risultato is plain and made read-only in the constructor.
     */
    private JTextField primo = campo("primo"),
                       secondo = campo("secondo"),
                       resto = campo("resto"),
                       risultato = new JTextField();

    public CalleVikSimulatore (){
        super(new GridLayout(5, 2));
        risultato.setName("risultato");
        risultato.setEditable(false);
        Simulatore simulatore = CalleVikApp.get_SimulatoreClass();
        primo.setText(simulatore.getPrimo());
        secondo.setText(simulatore.getSecondo());
        resto.setText(simulatore.getResto());
        risultato.setText(simulatore.getRisultato());

        add(new JLabel("Primo bit"));
        add(primo);
        add(new JLabel("Secondo bit"));
        add(secondo);
        add(new JLabel("Resto"));
        add(resto);
        add(new JLabel("Risultato"));
        add(risultato);
        JButton simula = new JButton("Simula");
        simula.addActionListener(e -> simula());
        add(simula);
        JButton home = new JButton("Home");
        home.addActionListener(e -> CalleVikApp.getApplication().showHome());
        add(home);
    }

    private static JTextField campo (String nome){
        // A new document for each field, since Swing fields that share one document show the same
        // text.
        JTextField campo = new JTextField(new jTextFieldLimitResto(), "", 1);
        campo.setName(nome);
        return campo;
    }

    private void simula (){
        String p = primo.getText(), s = secondo.getText(), r = resto.getText();
        // primo and secondo need exactly one character; resto may be empty, which counts as no
        // carry in.
        if (p.length() != 1 || s.length() != 1 || r.length() > 1){
            JOptionPane.showMessageDialog(this, "Un bit in primo e secondo, al massimo uno in resto !");
            return;
        }
        int somma = Integer.parseInt(p) + Integer.parseInt(s);
        if (!"".equals(r)){
            somma = somma + Integer.parseInt(r);
        }
        Simulatore simulatore = CalleVikApp.get_SimulatoreClass();
        simulatore.setPrimo(p);
        simulatore.setSecondo(s);
        // Sum bit and carry out: 1 + 1 with carry 1 gives somma 3, so risultato is 1 and resto is
        // 1.
        simulatore.setRisultato(String.valueOf(somma % 2));
        simulatore.setResto(String.valueOf(somma / 2));
        risultato.setText(simulatore.getRisultato());
        resto.setText(simulatore.getResto());
    }
}

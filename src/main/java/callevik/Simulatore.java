/*
 * Holds the simulator's state as four strings: two operand bits, a result and a remainder. Plain
 * getters and setters expose them.
 */
package callevik;

public class Simulatore {

    String primo = "";  //primo bit nel simulatore
    String secondo = ""; //secondo bit nel simulatore
    String risultato = ""; //risultato
    /**
     * Unlike the other three fields, this one starts as null, so getResto returns null until
     * setResto is called.
     */
    String resto; // resto dei calcoli

    public String getPrimo() {
        return this.primo;
    }

    public String getSecondo() {
        return this.secondo;
    }

    public String getRisultato() {
        return this.risultato;
    }

    public String getResto() {
        return this.resto;
    }

    public void setPrimo(String primo) {
        this.primo = primo;
    }

    public void setSecondo(String secondo) {
        this.secondo = secondo;
    }

    public void setRisultato(String risultato) {
        this.risultato = risultato;
    }

    public void setResto(String resto) {
        this.resto = resto;
    }
}

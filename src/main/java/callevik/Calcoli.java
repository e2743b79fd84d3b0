/*
 * Keeps the state of a two-operand calculator and does its arithmetic on numbers held as
 * two-element string arrays, where index 0 is a sign digit ("0" or "1", or empty for plain decimal
 * text) and index 1 is the digit text. Binary values are two's complement with leading copies of
 * the sign digit stripped, so {"0",""} is 0, {"1","1"} is -1 and {"1","011"} is -5. Digits enter
 * through visualizza and operators through operazione, and risultato dispatches to the
 * ripple-carry routines for +, -, * and /, which leave their result in primonumero as the running
 * accumulator. dec2bin and bin2dec convert the whole stored state between decimal text and binary.
 * The add, multiply and divide routines also fill the addizione and moltiplicazione tables with
 * operands, carries and intermediate rows, exposed through getters.
 */
package callevik;

import javax.swing.JOptionPane;

public class Calcoli {

    /**
     * check is true while the next digit must start a new number instead of extending the current
     * one; visualizza clears it once a significant digit is typed, and c, ce, operazione's
     * new-operand branch, risultato's decimal branch, addizioneBin2, sottrazioneBin2 and
     * divisioneBin set it again. reset is set true by risultato and false by operazione; this
     * class never reads it, only the getter exposes it.
     */
    private boolean check = true,
                    reset = false;
    /**
     * First operand, which also serves as the running accumulator, and second operand, each as
     * {sign, digits}. Several methods replace these arrays with new ones (monoConversioneDec2Bin,
     * segno), so an array obtained earlier from a getter may no longer be the live one.
     */
    private String[] primonumero = {"",""},
                     secondonumero = {"",""};
    /**
     * Pending operator text, compared against "+", "-", "*" and "/"; emptied by c.
     */
    private String operazione = "";
    
    /**
     * Addition trace: row 0 first operand, row 1 second operand, row 2 column 1 the carries, row 3
     * the sum before sign extension is stripped; column 0 holds signs and column 1 digits.
     */
    private String[][] addizione = new String[4][2];    
    
    /**
     * Returns the live table, not a copy, so later sums change what the caller holds.
     */
    public String[][] getAddizione (){
        return addizione;
    }
    
    public boolean getCheck (){
        return check;
    }
    
    /**
     * Returns the live array; see the note on the field about it being replaced.
     */
    public String[] getPrimonumero (){
        return primonumero;
    }
    
    public String getOperazione (){
        return operazione;
    }
    
    public String[] getSecondonumero (){
        return secondonumero;
    }
    
    public boolean getReset (){
        return reset;
    }
    
    public void setReset (boolean cond){
        reset = cond;
    }
    
    /**
     * Rebuilt by each multiplication (operands, shifted partial products with the sign in column
     * 0, product in the last row) and by each division, which copies its step rows into it; null
     * until one of them runs.
     */
    private String[][] moltiplicazione;

    public String[][] getMoltiplicazione (){
        return moltiplicazione;
    }
    
    /**
     * Scratch table for long-division steps; only its rows in use are copied into moltiplicazione,
     * and it has no getter.
     */
    private String[][] divisione;
    
    /**
     * Set when operazione evaluates a pending operation and cleared only by c or the setter; the
     * class never reads it.
     */
    private boolean view = false;
    
    public boolean getView (){
        return view;
    }
    
    public void setView (boolean bool){
        view = bool;
    }
    
    /**
     * Fills the addition table with empty strings so its cells are text rather than null before
     * the first sum; the other tables stay null.
     */
    public Calcoli (){
        for (int i = 0; i < addizione.length; i++){
            for (int j = 0; j < addizione[0].length; j++){
                addizione[i][j] = "";
            }
        }
    }
    
    /**
     * Returns the text to show after digit numero is typed into entry testo. With check false the
     * digit is appended to testo[1] in place; with check true a new number starts. positivo
     * selects decimal entry, otherwise binary entry, where digits are compared with the sign digit
     * in testo[0]. The decimal start branch only returns the digit and does not write it into
     * testo, so a following append works on whatever testo[1] then holds.
     */
    public String visualizza (String[] testo, int numero, boolean positivo){
        if (!check){
            if (positivo){
                // Decimal digits are appended with no length check here.
                return testo[1] = testo[1] + String.valueOf(numero);
            }else{
                // In binary entry, when the digits are just the sign digit, as in {"1","1"} for
                // -1, typing that digit again adds nothing because more copies of the sign digit
                // leave the value unchanged.
                if (testo[0].equals(testo[1]) && String.valueOf(numero).equals(testo[0])){
                    return testo[1];
                }
                return testo[1] = testo[1] + String.valueOf(numero);
            }
        }else if (positivo && check){
            // A leading zero keeps check true, so typing 0 repeatedly keeps returning "0" instead
            // of building "00".
            if (numero != 0){
                check = false;
            }
            return String.valueOf(numero);
        }else{
            // Binary entry at the start of a number: a digit equal to the sign digit is only sign
            // extension, so it falls through to return "" and check stays true, while any other
            // digit starts the digits. testo[0] must hold "0" or "1" here or parseInt throws.
            if (Integer.parseInt(testo[0]) != numero){
                check = false;
                return String.valueOf(numero);
            }
        }
        // Reached only in binary entry when the typed digit equals the sign digit.
        return "";
    }   
    
    /**
     * Clears both operands, the operator and view and sets check so the next digit starts a fresh
     * first operand; reset and the tables keep their contents.
     */
    public void c (){
        primonumero[0] = "";
        primonumero[1] = "";
        check = true;
        operazione = "";
        secondonumero[0] = ""; 
        secondonumero[1] = "";
        view = false;
        
    }
    
    /**
     * Only sets check, so the next digit replaces the current entry while the stored operands and
     * operator are kept.
     */
    public void ce (){
        check = true;
    }
    
    /**
     * Handles an operator key with the current entry numero. If a first operand is stored and a
     * second number has been entered since, the pending operation is evaluated first and its
     * result returned, so 2 + 3 + yields 5 with + then pending. Otherwise numero becomes the first
     * operand, the operator is stored and {"",""} is returned as the cleared entry.
     */
    public String[] operazione (String[] numero, String operazione, boolean positivo){
        
        // The second alternative counts a zero entry as a second operand: typing only 0 in
        // decimal, or only the sign digit in binary, leaves check true with "0" or empty digits,
        // yet it is still a number entered.
        if (!("".equals(primonumero[1]) && "".equals(primonumero[0])) && 
           (!"".equals(numero[1]) && !check || 
           (("0".equals(numero[0]) || "1".equals(numero[0])) && "".equals(numero[1]) || 
           "0".equals(numero[1]) && positivo) && check)){
            
            // The entry is set as second operand so risultato uses it instead of any operand kept
            // from before.
            secondonumero[0] = numero[0];            
            secondonumero[1] = numero[1];
            numero = risultato (numero, positivo);
            // The new operator replaces the old one only after risultato has used the old one.
            this.operazione = operazione;
            reset = false;            
            view = true; 
            // Emptied after evaluating so the next risultato takes its second operand from the
            // entry it is given.
            secondonumero[1] = "";
            secondonumero[0] = "";
            return numero;
        }else{
            this.operazione = operazione;
            check = true;
            // Both halves are copied into the field's own array, so later changes to the caller's
            // numero array do not reach the stored operand.
            primonumero[1] = numero[1];            
            primonumero[0] = numero[0]; 
            secondonumero[0] = "";
            secondonumero[1] = "";
            reset = false;            
            return new String[]{"",""};
        }
    }
    
    /**
     * Evaluates primonumero, operazione, secondonumero and returns the result. When secondonumero
     * is empty it is taken from testo; when it is already filled and equals is pressed again with
     * check still true, the stored operand is reused, so 2 + 3 = = gives 5 then 8. With positivo
     * the decimal operands are converted to binary, computed and turned back into decimal text,
     * which also stays in primonumero for chaining; otherwise the binary routines run directly.
     */
    public String[] risultato (String[] testo, boolean positivo){
        
        // Only an empty second operand is taken from the entry; a filled one wins, which is what
        // makes a repeated equals repeat the last operation.
        if (("".equals(secondonumero[1]) && "".equals(secondonumero[0]))){
            secondonumero[0] = testo[0];
            secondonumero[1] = testo[1];
        }
        
        if (positivo){
            
            if ("+".equals(operazione)){
                
                primonumero = monoConversioneDec2Bin(primonumero);
                testo = monoConversioneDec2Bin(testo);               
                // check false means a number was typed since the last result, so the freshly
                // converted entry is the second operand; with check true the stored decimal second
                // operand is converted instead.
                if (!check){
                    secondonumero[0] = testo[0];
                    secondonumero[1] = testo[1];         
                }else{
                    secondonumero = monoConversioneDec2Bin(secondonumero);
                }
                testo = addizioneBin(testo);
                
            }else if ("-".equals(operazione)){
               
                primonumero = monoConversioneDec2Bin(primonumero);
                testo = monoConversioneDec2Bin(testo);
                if (!check){  
                    secondonumero[0] = testo[0];
                    secondonumero[1] = testo[1];                
                }else{
                    secondonumero = monoConversioneDec2Bin(secondonumero);
                }
                testo = sottrazioneBin(testo);
                
            }else if ("*".equals(operazione)){
                
                primonumero = monoConversioneDec2Bin(primonumero);
                testo = monoConversioneDec2Bin(testo);               
                if (!check){
                    secondonumero[0] = testo[0];
                    secondonumero[1] = testo[1];                
                }else{
                    secondonumero = monoConversioneDec2Bin(secondonumero);
                }
                testo = moltiplicazioneBin(testo);
                
            }else if ("/".equals(operazione)){
                // Division by zero is detected on the decimal text before any conversion; the
                // result digits become "ERROR!", which also ends up in primonumero[1] below.
                if ("0".equals(secondonumero[1])){
                    testo[1] = "ERROR!";
                }else{
                    primonumero = monoConversioneDec2Bin(primonumero);
                    testo = monoConversioneDec2Bin(testo);                    
                    if (!check){                    
                        secondonumero[0] = testo[0];
                        secondonumero[1] = testo[1];
                    }else{
                        secondonumero = monoConversioneDec2Bin(secondonumero);
                    }
                    testo = divisioneBin(testo);
                }
            }
            // check and reset are set for every decimal evaluation, the error case included; the
            // conversion back to decimal just below is skipped after a division by zero so
            // "ERROR!" is never read as binary digits.
            check = true;
            reset = true;
            //visualizza
            if (!("/".equals(operazione) && (("0".equals(secondonumero[1])&&"0".equals(secondonumero[0])) || 
               (("0".equals(secondonumero[1])) && ("".equals(secondonumero[0])))))){
                testo[1] = monoConversioneBin2Dec(testo);
                testo[0] = "";
                // Kept in decimal because a repeated equals converts it to binary again in the
                // operator branches above.
                secondonumero[1] = monoConversioneBin2Dec(secondonumero);
                secondonumero[0] = "";
            }
            // The decimal result becomes the first operand with an empty sign, so a following
            // operator or equals continues from it.
            primonumero[1] = testo[1];
            primonumero[0] = "";
            return testo;
            
        }else{ 
            // Binary mode: the operands already hold sign and digits, so the routines run directly
            // and the result stays binary; an unknown operator returns testo unchanged.
            reset = true;
            if ("+".equals(operazione)){
                return addizioneBin(testo);
            }else if ("-".equals(operazione)){
                return sottrazioneBin(testo);
            }else if ("*".equals(operazione)){
                return moltiplicazioneBin(testo);
            }else if ("/".equals(operazione)){
                return divisioneBin(testo);
            }else{
                reset = true;
                return testo;
            }
        }
    }

    /**
     * Converts the stored operands from decimal text to binary in place and returns the binary
     * value to show: primonumero when check is set or when the entry equals it, otherwise the
     * converted entry testo. With no first operand it converts testo alone, and an empty entry
     * gives {"0",""}. Example: 6 becomes {"0","110"} and -6 becomes {"1","010"}.
     */
    public String[] dec2bin (String[] testo){

        try{
            int a;
            if (!"".equals(secondonumero[1])){
                a = Integer.parseInt(secondonumero[1]);
                secondonumero[1]="";
              
                if (a >= 0){
                    while (a>=1){
                        secondonumero[1] = String.valueOf(a%2) + secondonumero[1];
                        a = a / 2;
                    }
                    // Non-negative values get sign "0"; zero runs no loop step and keeps empty
                    // digits, which is how zero is written.
                    secondonumero[0] = "0";
                }else{
                    // Java's % and / truncate toward zero, so a%2 is 0 or -1 and each step emits
                    // the inverted low bit of the magnitude, giving its one's complement;
                    // convComplementoNegativo then adds 1. For -6 the loop yields "001" and the
                    // add gives "010".
                    while (a <= -1){
                        if (a % 2 == 0){
                            secondonumero[1] = "1" + secondonumero[1];
                            a = a / 2;
                        }else{
                            secondonumero[1] = "0" + secondonumero[1];
                            a = a / 2;
                        }
                    }
                    secondonumero[0] = "1";
                    secondonumero[1] = convComplementoNegativo(secondonumero[1],"1",secondonumero[0]);                    
                }
            }
            if (!"".equals(primonumero[1])){
                a = Integer.parseInt(primonumero[1]);
                primonumero[1]="";

                if (a >= 0){
                    while (a>=1){
                        primonumero[1] = String.valueOf(a%2) + primonumero[1];
                        a = a / 2;
                    }
                    primonumero[0] = "0";
                }else{
                    while (a <= -1){
                        if (a % 2 == 0){
                            primonumero[1] = "1" + primonumero[1];
                            a = a / 2;
                        }else{
                            primonumero[1] = "0" + primonumero[1];
                            a = a / 2;
                        }
                    }
                    primonumero[0] = "1";
                    primonumero[1] = convComplementoNegativo(primonumero[1],"1",primonumero[0]);
                }
                // While digits are being typed, the entry is returned converted unless it is the
                // same number as the first operand.
                if (!check){
                    if (testo[1].equals(monoConversioneBin2Dec(primonumero))){
                        // -1 comes out of the conversion with no digits and is given the single
                        // digit "1", matching monoConversioneDec2Bin.
                        if ((primonumero[0].equals("1")) && (primonumero[1].equals(""))){
                            primonumero[1] = "1";
                        }
                        return primonumero;
                    }else{                    
                    
                        a = Integer.parseInt(testo[1]);
                        testo[1] = "";

                        if (a >= 0){
                            while (a>=1){
                                testo[1] = String.valueOf(a%2) + testo[1];
                                a = a / 2;
                            }
                            testo[0] = "0";
                        }else{
                            while (a <= -1){
                                if (a % 2 == 0){
                                    testo[1] = "1" + testo[1];
                                    a = a / 2;
                                }else{
                                    testo[1] = "0" + testo[1];
                                    a = a / 2;
                                }
                            }
                            testo[0] = "1";
                            testo[1] = convComplementoNegativo(testo[1],"1",testo[0]);
                        }
                        if ((testo[0].equals("1")) && (testo[1].equals(""))){
                            testo[1] = "1";
                        }
                        return testo;
                    }
                }else{                
                    if ((primonumero[0].equals("1")) && (primonumero[1].equals(""))){
                        primonumero[1] = "1";
                    }
                    return primonumero;
                }
            }else{
                if (!"".equals(testo[1])){
                    a = Integer.parseInt(testo[1]);
                    testo = new String[]{"",""};
                
                if (a >= 0){
                    while (a>=1){
                        testo[1] = String.valueOf(a%2) + testo[1];
                        a = a / 2;
                    }
                    testo[0] = "0";
                }else{
                    while (a <= -1){
                        if (a % 2 == 0){
                            testo[1] = "1" + testo[1];
                            a = a / 2;
                        }else{
                            testo[1] = "0" + testo[1];
                            a = a / 2;
                        }
                    }
                    testo[0] = "1";
                    testo[1] = convComplementoNegativo(testo[1],"1",testo[0]);

                }
                if ((testo[0].equals("1")) && (testo[1].equals(""))){
                    testo[1] = "1";
                }
                return testo;
                }else{
                    testo = new String[]{"0",""};
                    return testo;
                }
            }
        }catch (NumberFormatException e){
            // Reached when parseInt rejects the text, such as a value beyond the int range; a
            // dialog is shown and zero is returned, and an operand already converted above stays
            // converted.
            JOptionPane.showMessageDialog(null,"Conversione massima => 32 bit !");
            return new String[]{"0",""};
        }
    }

    /**
     * Reverse of dec2bin: converts the stored operands from binary to decimal text in place and
     * returns the decimal text to show. When digits were typed and the entry differs from the
     * first operand, the entry is decoded, stored in secondonumero[1] and returned; otherwise the
     * stored second operand is decoded and primonumero's text returned. Sign slots are emptied,
     * marking both operands as decimal again.
     */
    public String bin2dec (String[] testo){

        int a = 0, i, cont;
        double y;
        String numero = "0";

        if (!"".equals(primonumero[1])){
            numero = primonumero[1];

            // Decoding rule: with sign "0" the value is the sum of 2^i over the 1 digits, i
            // counted from the right, so "110" is 6; with sign "1" it is minus the sum of 2^i over
            // the 0 digits, minus 1, since those digits are the complement of the magnitude less
            // one, so {"1","010"} is -(1+4)-1 = -6.
            if ("0".equals(primonumero[0])){
                if ("".equals(primonumero[1])){
                    a = 0;
                }else{
                    a = 0;
                    i = 0;
                    cont = numero.length()-1;
                    while (cont >= 0){
                        // Each character is parsed as a number, so a character that is not a digit
                        // throws NumberFormatException here.
                        y = Double.valueOf(String.valueOf(numero.charAt(cont)));
                        if (y == 0){
                            i++;
                            cont--;
                            continue;
                        }else{
                            a = (int) (a + Math.pow(2,i));
                            i++;
                            cont--;
                        }
                    }
                }
                primonumero[1] = String.valueOf(a);
            }else{
                if ("".equals(primonumero[1])){
                    a = -1;
                }else{
                    a = 0;
                    i = 0;
                    cont = numero.length()-1;
                    while (cont >= 0){
                        y = Double.valueOf(String.valueOf(numero.charAt(cont)));
                        if (y == 0){
                            a = (int) (a + -Math.pow(2,i));
                            i++;
                            cont--;                        
                        }else{
                            i++;
                            cont--;
                        }
                    }

                }
                primonumero[1] = String.valueOf(a-1);
            }
            
            // primonumero is decimal by now, so it is encoded again with monoConversioneDec2Bin to
            // test whether the entry is still that same number.
            if (!check || ((testo[1].equals(monoConversioneDec2Bin(primonumero)[1]))&&(testo[0].equals(monoConversioneDec2Bin(primonumero)[0])))){
                if (!((testo[1].equals(monoConversioneDec2Bin(primonumero)[1]))&&(testo[0].equals(monoConversioneDec2Bin(primonumero)[0])))){
                    a = 0;
                    // The entry differs from the first operand, so it is decoded with the same
                    // sign rule and becomes the decimal second operand.
                    numero = testo[1];
                    //inversione
                    if ("0".equals(testo[0])){
                        i = 0;
                        cont = numero.length()-1;
                        while (cont >= 0){
                            y = Double.valueOf(String.valueOf(numero.charAt(cont)));
                            if (y == 0){
                                i++;
                                cont--;
                                continue;
                            }else{
                                a = (int) (a + Math.pow(2,i));
                                i++;
                                cont--;
                            }
                        }
                        primonumero[0] = "";
                    }else{
                        i = 0;
                        cont = numero.length()-1;
                        while (cont >= 0){
                            y = Double.valueOf(String.valueOf(numero.charAt(cont)));
                            if (y == 0){
                                a = (int) (a + -Math.pow(2,i));
                                i++;
                                cont--;                        
                            }else{
                                i++;
                                cont--;
                            }
                        }
                        a = a-1;
                        primonumero[0] = "";
                    }               
                    
                    secondonumero[1] = String.valueOf(a);
                    return String.valueOf(a);
                }else{
                    // The entry is the first operand itself, so the stored second operand is
                    // decoded instead, and only when its sign slot holds "0" or "1".
                    a = 0;
                    numero = secondonumero[1];
                    //inversione
                    if ("0".equals(secondonumero[0])){
                        if ("".equals(secondonumero[1])){
                            a = 0;
                        }else{
                            i = 0;
                            cont = numero.length()-1;
                            while (cont >= 0){
                                y = Double.valueOf(String.valueOf(numero.charAt(cont)));
                                if (y == 0){
                                    i++;
                                    cont--;
                                    continue;
                                }else{
                                    a = (int) (a + Math.pow(2,i));
                                    i++;
                                    cont--;
                                }
                            }
                        }
                        primonumero[0] = "";
                    }else if ("1".equals(secondonumero[0])){
                        if ("".equals(secondonumero[1])){
                            a = -1;
                        }else{
                            i = 0;
                            cont = numero.length()-1;
                            while (cont >= 0){
                                y = Double.valueOf(String.valueOf(numero.charAt(cont)));
                                if (y == 0){
                                    a = (int) (a + -Math.pow(2,i));
                                    i++;
                                    cont--;                        
                                }else{
                                    i++;
                                    cont--;
                                }
                            }
                        }
                        a = a-1;
                        primonumero[0] = "";
                    }
                    if ("1".equals(secondonumero[0]) || "0".equals(secondonumero[0])){
                        secondonumero[1] = String.valueOf(a);
                        secondonumero[0] = "";
                    }
                }
            }
            //reinizializzare
            primonumero[0] = "";
            secondonumero[0] = "";
            return primonumero[1];     
            
        }else{
            
            // No first-operand digits: its sign alone gives 0 or -1, and the entry testo is
            // decoded and returned.
            if (("0".equals(primonumero[0])) && (primonumero[1].equals(""))){
                    primonumero[1] = "0";
            }else if (("1".equals(primonumero[0])) && (primonumero[1].equals(""))){
                primonumero[1] = "-1";
            }
            primonumero[0] = "";
            // A stored second operand (a repeated equals) is decoded too, as the branch above does.
            if (!"".equals(secondonumero[0])){
                secondonumero[1] = monoConversioneBin2Dec(secondonumero);
            }
            secondonumero[0] = "";
            if (!"".equals(testo[1])){
                numero = testo[1];                
                
                if ("0".equals(testo[0])){
                    a = 0;
                    i = 0;
                    cont = numero.length()-1;
                    while (cont >= 0){
                        y = Double.valueOf(String.valueOf(numero.charAt(cont)));
                        if (y == 0){
                            i++;
                            cont--;
                            continue;
                        }else{
                            a = (int) (a + Math.pow(2,i));
                            i++;
                            cont--;
                        }
                    }

                    return String.valueOf(a);
                }else{
                    a = 0;
                    i = 0;
                    cont = numero.length()-1;
                    while (cont >= 0){
                        y = Double.valueOf(String.valueOf(numero.charAt(cont)));
                        if (y == 0){
                            a = (int) (a + -Math.pow(2,i));
                            i++;
                            cont--;                        
                        }else{
                            i++;
                            cont--;
                        }
                    }
                    return String.valueOf(a-1);
                }
            }else{
                if ("".equals(testo[1])){
                    // Empty digits mean 0 for sign "0" and -1 otherwise, the convention used
                    // throughout.
                    if ("0".equals(testo[0])){
                        a = 0;
                    }else{
                        a = -1;
                    }
                }
                return String.valueOf(a);
            }
        }
    }

    /**
     * Adds the single digit testo2[0] to binary digits testo by ripple carry and returns the sum
     * with leading copies of the sign digit testo3 removed; it finishes a two's complement
     * negation, one's complement plus 1. vector has one row per position counted from the right,
     * column 0 the sum digit and column 1 the carry into it, plus a row for the final carry.
     * Example: "011" + 1 = "100", and with sign "1" the leading 1 is stripped, returning "00"
     * (-4).
     */
    public String convComplementoNegativo (String testo, String testo2, String testo3){
        
        int[][] vector = new int[testo.length()+1][2];
        int j = 0, cont;
        int a = Integer.parseInt(String.valueOf(testo2.charAt(0)));
        cont = vector.length-2;
        // cont reads the digits right to left while j walks the rows upward; the added digit goes
        // into the lowest position only.
        while (j <= vector.length-2){
            if (j == 0){
                vector[j][0] = a + Integer.parseInt(String.valueOf(testo.charAt(cont))) + vector[j][1];
            }else{
                vector[j][0] = Integer.parseInt(String.valueOf(testo.charAt(cont))) + vector[j][1];
            }
            
            // A column total of 2 or 3 leaves 0 or 1 and carries 1 into the next row.
            if (vector[j][0] == 2){
                vector[j][0] = 0;
                vector[j+1][1] = 1;
            }else if (vector[j][0] == 3){
                vector[j][0] = 1;
                vector[j+1][1] = 1;
            }
            
            j++;
            cont--;
            
        }
        // A carry out of the top digit becomes an extra leading 1.
        if (vector[j][1] == 1){
            vector[j][0] = 1;
        }
    
        testo = "";
        int i = vector.length-1;
        
        // Built from the top row down: the extra row is dropped when nothing carried into it, and
        // each following digit is dropped while it equals the sign digit and the row above was
        // dropped, which strips sign extension; -1 marks a dropped row.
        if (vector[i][1] == 0){
            vector[i][0] = -1;
        }else if ((vector[i][0] == 1 && "1".equals(testo3)) || (vector[i][0] == 0 && ("0".equals(testo3)))){
            vector[i][0] = -1;
            
        }else{
            testo = testo + vector[i][0];
        }

        for (i = vector.length-2; i >= 0; i--){
            if ((vector[i+1][0] == -1) && ((vector[i][0] == 1 && "1".equals(testo3)) || (vector[i][0] == 0 && ("0".equals(testo3))))){
                vector[i][0] = -1;
            }else{
                testo = testo + vector[i][0];
            }
        }
        if (testo.equals("1")){
            testo = "11";
        }
        return testo;
    }

    /**
     * Decimal to binary into a new array, leaving the stored operands alone, unlike dec2bin. 0
     * gives {"0",""} and -1 is set directly to {"1","1"}, since the complement step would leave it
     * without digits; 5 gives {"0","101"} and -5 gives {"1","011"}. Text that is not an int throws
     * NumberFormatException.
     */
    public String[] monoConversioneDec2Bin(String[] testo){
        
        int a = Integer.parseInt(testo[1]);
        String[] tmp = new String[2];
        tmp[1] = "";
        
        if (a >= 1){
            while (a>=1){
                tmp[1] = String.valueOf(a%2) + tmp[1];
                a = a / 2;
            }
            tmp[0] = "0";
        }else if (a < -1){
            while (a <= -1){
                if (a % 2 == 0){
                    tmp[1] = "1" + tmp[1];
                    a = a / 2;
                }else{
                    tmp[1] = "0" + tmp[1];
                    a = a / 2;
                }
            }
            tmp[0] = "1";
            tmp[1] = convComplementoNegativo(tmp[1],"1",tmp[0]);
            
        }else if (a == 0){
            tmp[0] = "0";
        }else if (a == -1){
            tmp[0] = "1";
            tmp[1] = "1";
        }    
        return tmp;
    }

    /**
     * Binary to decimal text, using the rule described in bin2dec. Digit strings longer than 31
     * positions saturate, because the double-to-int cast clamps.
     */
    public String monoConversioneBin2Dec (String[] testo){

        String risultato = "0";
        int a, i, cont;
        double y;
        // Works on the given array without touching the stored operands. Any sign other than "0",
        // the empty sign included, decodes non-empty digits as negative; empty digits give "0" for
        // sign "0", "-1" for sign "1" and "0" otherwise.
        if (!"".equals(testo[1])){            
            if ("0".equals(testo[0])){
                a = 0;
                i = 0;
                cont = testo[1].length()-1;
                while (cont >= 0){
                    y = Double.valueOf(String.valueOf(testo[1].charAt(cont)));
                    if (y == 0){
                        i++;
                        cont--;
                        continue;
                    }else{
                        a = (int) (a + Math.pow(2,i));
                        i++;
                        cont--;
                    }
                }
                return String.valueOf(a);
            }else{
                a = 0;
                i = 0;
                cont = testo[1].length()-1;
                while (cont >= 0){
                    y = Double.valueOf(String.valueOf(testo[1].charAt(cont)));
                    if (y == 0){
                        a = (int) (a + -Math.pow(2,i));
                        i++;
                        cont--;                        
                    }else{
                        i++;
                        cont--;
                    }
                }
                return String.valueOf(a-1);
            }
        }else{
            if ("0".equals(testo[0])){
                return risultato;
            }else if ("1".equals(testo[0])){
                return "-1";
            }
        }
        return risultato;
    }
    
    /**
     * Returns the negation of testo in a new array, after normalising empty digits of the input in
     * place ("1" for sign "1", "0" for sign "0"). With positivo the digits are decimal text
     * negated arithmetically; otherwise every binary digit is inverted, the sign digit flipped and
     * 1 added through convComplementoNegativo. Example: {"0","101"} (5) inverts to "010", takes
     * sign "1" and becomes "011", so {"1","011"} = -5.
     */
    public String[] segno (String[] testo, boolean positivo){

        if (testo[1].equals("") && testo[0].equals("1")){
            testo[1] = "1";
        }
        if (testo[1].equals("") && testo[0].equals("0")){
            testo[1] = "0";
        }

        String[] tmp = new String[2];
        tmp[0] = testo[0];
        tmp[1] = testo[1];
        String testotmp = "";
        
        if (positivo){
            if (!check && !"".equals(tmp[1])){      
                if (Integer.parseInt(tmp[1]) >= 0){
                    // x - 2x and x + -2x both give -x: "5" becomes "-5" and "-5" becomes "5".
                    tmp[1] = String.valueOf(Integer.parseInt(tmp[1])-Integer.parseInt(tmp[1])*2);
                }else{
                    tmp[1] = String.valueOf(Integer.parseInt(tmp[1])+-Integer.parseInt(tmp[1])*2);
                }
                return tmp;               
            }else if (check && !"".equals(tmp[1])){
                if (Integer.parseInt(tmp[1]) >= 0){
                    tmp[1] = String.valueOf(Integer.parseInt(tmp[1])-Integer.parseInt(tmp[1])*2);
                }else{
                    tmp[1] = String.valueOf(Integer.parseInt(tmp[1])+-Integer.parseInt(tmp[1])*2);
                }
                return tmp;
            }else{
                // Empty digits survive the normalisation only when the sign slot is neither "0"
                // nor "1"; they negate to "0" with an empty sign.
                tmp[0] = "";
                tmp[1] = "0";
                return tmp;
            }
        }else{

            // The complement route runs whenever the digit text differs from the sign digit;
            // {"0","0"} for 0 and {"1","1"} for -1 are answered by the table at the end.
            if (!check && !"".equals(tmp[1]) && (!tmp[0].equals(tmp[1]) || ("1".equals(tmp[0]) && !"1".equals(tmp[1])))){
                
                for (int i = 0; i < tmp[1].length(); i++){
                    if ("0".equals(String.valueOf(tmp[1].charAt(i)))){
                        testotmp = testotmp + "1";                    
                    }else{
                        testotmp = testotmp + "0";
                    }
                }
                // The sign digit is flipped before the add so convComplementoNegativo strips
                // leading copies of the new sign.
                if (Integer.parseInt(tmp[0]) == 0){
                    tmp[0] = "1";
                }else{
                    tmp[0] = "0";
                }
                testotmp = convComplementoNegativo(testotmp,"1",tmp[0]);
                tmp[1] = testotmp;
                if (tmp[0].equals("1") && tmp[1].equals("")){
                    tmp[1] = "1";
                }
                return tmp;
            }else if (check && !"".equals(tmp[1]) && (!tmp[0].equals(tmp[1]) || ("1".equals(tmp[0]) && !"1".equals(tmp[1])))){

                for (int i = 0; i < tmp[1].length(); i++){
                    if ("0".equals(String.valueOf(tmp[1].charAt(i)))){
                        testotmp = testotmp + "1";                    
                    }else{
                        testotmp = testotmp + "0";
                    }
                }
                if (Integer.parseInt(tmp[0]) == 0){
                    tmp[0] = "1";
                }else{
                    tmp[0] = "0";
                }
                testotmp = convComplementoNegativo(testotmp,"1",tmp[0]);
                tmp[1] = testotmp;
                if (tmp[0].equals("1") && tmp[1].equals("")){
                    tmp[1] = "1";
                }
                return tmp;
            }else{             
                // Zero stays {"0","0"} and -1 ({"1","1"}) negates to {"0","1"}.
                if ("0".equals(tmp[0])){
                    if ("0".equals(tmp[1]) || tmp[1] == null || ("".equals(tmp[1]))){
                        return new String[]{"0","0"};
                    }else if ("1".equals(tmp[1])){
                        return new String[]{"1","1"};
                    }
                }else{
                    if ("1".equals(tmp[1]) || tmp[1] == null || ("".equals(tmp[1]))){
                        return new String[]{"0","1"};
                    }else{
                        return new String[]{"0",""};
                    }
                }
                return new String[]{"0",""};
            }
        }
    }
    
    /**
     * Passing an empty pair makes addizioneBin2 add the stored operands and record them in the
     * addizione table.
     */
    public String[] addizioneBin (String[] testo){
        
        String[] a = {"",""};
        return addizioneBin2 (testo,a);        
    }    
    
    /**
     * Ripple-carry sum of two two's complement values, written into testo2 and also left in
     * primonumero. When both halves of testo are set, testo2 and testo are the operands, as
     * moltiplicazioneBin uses it; otherwise the stored operands are added, secondonumero falling
     * back to testo2 when empty. Both are sign-extended to one width and summed right to left into
     * vector as in convComplementoNegativo. Example: {"0","11"} + {"0","11"} gives digits "10"
     * with a carry out, which for two positive operands becomes "110" = 6.
     */
    public String[] addizioneBin2 (String[] testo2, String[] testo){
        
        int a,b,j,i,k;
        // The carry row is built by concatenation, so it must start empty on each call.
        addizione[2][1] = "";
        
        if (!"".equals(testo[0]) && !"".equals(testo[1])){
            primonumero[0] = testo2[0];
            primonumero[1] = testo2[1];            
            secondonumero[0] = testo[0];    
            secondonumero[1] = testo[1];
        }
        if (("".equals(secondonumero[1])) && ("".equals(secondonumero[0]))){
            secondonumero[1] = testo2[1];
            secondonumero[0] = testo2[0];
        }
        int [][] vector;
        // The shorter operand is padded on the left with its own sign digit, which keeps its
        // value: {"1","0"} (-2) widened to three digits is "110", still -2.
        if (primonumero[1].length() >= secondonumero[1].length()){
            vector = new int[primonumero[1].length()+1][2];
            while (secondonumero[1].length() < primonumero[1].length()){
                if ("0".equals(secondonumero[0])){
                    secondonumero[1] = "0" + secondonumero[1];
                }else{
                    secondonumero[1] = "1" + secondonumero[1];
                }
            }
        }else{
            vector = new int[secondonumero[1].length()+1][2];
            while (primonumero[1].length() < secondonumero[1].length()){
                if ("0".equals(primonumero[0])){
                    primonumero[1] = "0" + primonumero[1];
                }else{
                    primonumero[1] = "1" + primonumero[1];
                }
            }
        }
        // Two empty digit strings, each 0 or -1, get their sign digit as a single digit so the
        // loop has a column to add.
        if ((secondonumero[1].equals("")) && (primonumero[1].equals(""))){
            vector = new int[2][2];
            if (primonumero[0].equals("0")){
        		primonumero[1] = "0";
            }else{
        		primonumero[1] = "1";
            }
            if (secondonumero[0].equals("0")){
                	secondonumero[1] = "0";
            }else{
            	secondonumero[1] = "1";
            }
        }
        // Only a call with testo equal to {"",""} records its operands; the explicit-operand calls
        // from the multiplication loop leave the table alone.
        if ((testo[1].equals("") && testo[0].equals(""))){
        	addizione[0][0] = primonumero[0];
        	addizione[1][0] = secondonumero[0];
        	addizione[0][1] = primonumero[1];
        	addizione[1][1] = secondonumero[1];
        }
        j = 0;
        for (i = vector.length-2; i >= 0; i--){
            a = Integer.parseInt(String.valueOf(primonumero[1].charAt(i)));
            b = Integer.parseInt(String.valueOf(secondonumero[1].charAt(i)));
            vector[j][0] = a + b + vector[j][1];
            
            if (vector[j][0] == 2){
                vector[j][0] = 0;
                vector[j+1][1] = 1;
            }else if (vector[j][0] == 3){
                vector[j][0] = 1;
                vector[j+1][1] = 1;
            }
            j++;
            // With different signs the result sign follows the carry out of the top digit, a carry
            // meaning a non-negative sum: 3 + -1 adds "11" and "11", carries out and gives
            // {"0","10"} = 2. With equal signs testo2[0] is not written and keeps the sign already
            // in it.
            if ((i == 0) && (!primonumero[0].equals(secondonumero[0]))){
                if (vector[j][1] == 0){
                    testo2[0] = "1";
                }else{
                    testo2[0] = "0";
                }
            }
        }
        testo2[1] = "";
        for (i = 0; i < vector.length-1; i++){
            testo2[1] = vector[i][0] + testo2[1];
        }
        // A carry out of two positives, or no carry from two negatives, means the sum needs one
        // more digit, which is prepended so the value does not wrap: for -3 + -3 ({"1","01"}
        // twice) the digits "10" gain a leading 0, and "010" is -6.
        if (vector[vector.length-1][1] == 1 && primonumero[0].equals("0") && secondonumero[0].equals("0")){
            testo2[1] = vector[vector.length-1][1] + testo2[1];
        }
        if (vector[vector.length-1][1] == 0 && primonumero[0].equals("1") && secondonumero[0].equals("1")){
            testo2[1] = vector[vector.length-1][1] + testo2[1];
        }
        
        // Row 2 receives the carries, top row first, and row 3 the sum before sign extension is
        // stripped.
        if ((testo[1].equals("") && testo[0].equals(""))){
        	for (i = 0; i < vector.length; i++){
        		addizione[2][1] = vector[i][1] + addizione[2][1];
        	}        	
        	addizione[3][0] = testo2[0];
        	addizione[3][1] = testo2[1];
        }
        
        // Leading digits equal to the sign digit are removed; the index always lands on the first
        // character because the string shrinks as k falls, so {"0","0110"} becomes {"0","110"} and
        // a zero sum becomes {"0",""}.
        for (k = testo2[1].length()-1; k >= 0; k--){
            if (String.valueOf(testo2[1].charAt((testo2[1].length()-1) - k)).equals(testo2[0])){
                testo2[1] = testo2[1].substring(1);
            }else{
                break;
            }
        }
        // A negative sum of all ones strips to nothing and is written back as "1", that is -1.
        if (testo2[1].equals("") && testo2[0].equals("1")){
            testo2[1] = "1";
        }
        // The sum becomes the first operand so results chain, and check makes the next digit start
        // a new number.
        check = true;
        primonumero[1] = testo2[1];
        primonumero[0] = testo2[0];
        return testo2;
    }    
        
    /**
     * Passing an empty first pair makes sottrazioneBin2 subtract from the stored first operand;
     * unlike addizioneBin, the entry goes in the second parameter.
     */
    public String[] sottrazioneBin (String[] testo){
        
        String[] a = {"",""};
        return sottrazioneBin2 (a,testo);
    }

    /**
     * Computes a - b as a + (-b) with the same ripple-carry addition as addizioneBin2 and returns
     * primonumero, which holds the result. testo2 becomes the minuend when both its halves are
     * set; the subtrahend, testo or secondonumero, is negated through segno, so the addizione
     * operand rows hold the negated subtrahend. Example: 5 - 3 adds "101" and -3 padded to "101",
     * giving "010" with a carry out, sign "0", stripped to {"0","10"} = 2.
     */
    public String[] sottrazioneBin2 (String[] testo2,String[] testo){
        
        int a,b,j,i,k;
        addizione[2][1] = "";
        String[] tmp = new String[testo.length];
        // == compares String references, not text: the first branch runs when testo holds the very
        // strings stored in secondonumero, as after risultato copies the entry into it.
        if (testo[0] == secondonumero[0] && testo[1] == secondonumero[1]){
            tmp[0] = segno(testo,false)[0];
            tmp[1] = segno(testo,false)[1];
            testo[0] = tmp[0];
            testo[1] = tmp[1];
            secondonumero[1] = testo[1];
            secondonumero[0] = testo[0];
        }else{
            testo[0] = segno(secondonumero,false)[0];
            testo[1] = segno(secondonumero,false)[1];
            secondonumero[1] = testo[1];
            secondonumero[0] = testo[0];
        }
        
        if (!"".equals(testo2[0]) && !"".equals(testo2[1])){
            primonumero[0] = testo2[0];
            primonumero[1] = testo2[1];
            secondonumero[1] = testo[1];  
            secondonumero[0] = testo[0];  
        }

        int [][] vector;        
        if (primonumero[1].length() >= secondonumero[1].length()){
            vector = new int[primonumero[1].length()+1][2];
            while (secondonumero[1].length() < primonumero[1].length()){
                if ("0".equals(secondonumero[0])){
                    secondonumero[1] = "0" + secondonumero[1];
                }else{
                    secondonumero[1] = "1" + secondonumero[1];
                }
            }
        }else{
            vector = new int[secondonumero[1].length()+1][2];
            while (primonumero[1].length() < testo[1].length()){
                if ("0".equals(primonumero[0])){
                    primonumero[1] = "0" + primonumero[1];
                }else{
                    primonumero[1] = "1" + primonumero[1];
                }
            }
        }
        if (("".equals(testo2[0]) && "".equals(testo2[1]))){
            addizione[0][0] = primonumero[0];
            addizione[0][1] = primonumero[1];
            addizione[1][0] = secondonumero[0];
            addizione[1][1] = secondonumero[1];
        }
        j = 0;
        for (i = vector.length-2; i >= 0; i--){
            a = Integer.parseInt(String.valueOf(primonumero[1].charAt(i)));
            b = Integer.parseInt(String.valueOf(secondonumero[1].charAt(i)));
            vector[j][0] = a + b + vector[j][1];

            if (vector[j][0] == 2){
                vector[j][0] = 0;
                vector[j+1][1] = 1;
            }else if (vector[j][0] == 3){
                vector[j][0] = 1;
                vector[j+1][1] = 1;
            }
            j++;
            if ((i == 0) && (!primonumero[0].equals(secondonumero[0]))){
                if (vector[j][1] == 0){
                    testo[0] = "1";
                }else{
                    testo[0] = "0";
                }
            }
        }
        testo[1] = "";
        for (i = 0; i < vector.length-1; i++){
           testo[1] = vector[i][0] + testo[1];
        }
        if (vector[vector.length-1][1] == 1 && primonumero[0].equals("0") && secondonumero[0].equals("0")){
            testo[1] = vector[vector.length-1][1] + testo[1];
        }
        if (vector[vector.length-1][1] == 0 && primonumero[0].equals("1") && secondonumero[0].equals("1")){
            testo[1] = vector[vector.length-1][1] + testo[1];
        }
        if (("".equals(testo2[0]) && "".equals(testo2[1]))){
            addizione[3][0] = testo[0];
            addizione[3][1] = testo[1];
        }
        for (k = testo[1].length()-1; k >= 0; k--){
            if (String.valueOf(testo[1].charAt((testo[1].length()-1) - k)).equals(testo[0])){
                testo[1] = testo[1].substring(1);
            }else{
                break;
            }
        }
        if (testo[1].equals("") && testo[0].equals("1")){
            testo[1] = "1";
        }
        check = true;
        primonumero[1] = testo[1];
        primonumero[0] = testo[0];
        // Unlike addizioneBin2, the carry row is filled on every call, including the
        // explicit-operand calls from divisioneBin.
        for (i = 0; i < vector.length; i++){
            addizione[2][1] = vector[i][1] + addizione[2][1];
        }
        // secondonumero is stripped of sign extension and negated back, so it again holds the
        // subtrahend as given while the result stays in primonumero.
        for (k = secondonumero[1].length()-1; k >= 0; k--){
            if (String.valueOf(secondonumero[1].charAt((secondonumero[1].length()-1) - k)).equals(secondonumero[0])){
                secondonumero[1] = secondonumero[1].substring(1);
            }else{
                break;
            }
        }
        if (secondonumero[1].equals("") && secondonumero[0].equals("1")){
            secondonumero[1] = "1";
        }
        secondonumero = segno(secondonumero,false);
        return primonumero;
    }
    
    /**
     * Shift-and-add product of primonumero and secondonumero, or of testo when no second operand
     * is stored. For each 1 bit of the multiplier secondonumero, the multiplicand shifted left and
     * sign-extended over the full row becomes one row of vector; the rows are then summed one by
     * one into row 0 with addizioneBin2. The product ends in primonumero and in the last table
     * row, and secondonumero ends holding the original second operand's value.
     */
    public String[] moltiplicazioneBin (String[] testo){
        String[] primotmp = new String[2];
        primotmp[0] = primonumero[0];
        primotmp[1] = primonumero[1];
        
        String[] secondotmp = new String[2];
        secondotmp[0] = secondonumero[0];
        secondotmp[1] = secondonumero[1];
        
        if (("".equals(secondonumero[1])) && ("".equals(secondonumero[0]))){
            secondonumero[1] = testo[1];
            secondonumero[0] = testo[0];
        }

        // The product of two negatives equals the product of their negations, so both are negated.
        if ("1".equals(primonumero[0]) && "1".equals(secondonumero[0])){
            primonumero = segno(primonumero,false);
            secondonumero = segno(secondonumero,false);
        }
        
        // A lone negative multiplier is swapped into the multiplicand slot, so the multiplier used
        // by the bit loop is non-negative.
        if ("1".equals(secondonumero[0])){
            String[] tmp = new String[2];
            tmp[0] = primonumero[0];
            tmp[1] = primonumero[1];
            primonumero[0] = secondonumero[0];
            primonumero[1] = secondonumero[1];
            secondonumero[0] = tmp[0];
            secondonumero[1] = tmp[1];
        }            

        int [][] vector;
        int i;        
        // Both operands are padded to width n; vector has n+1 rows, row 0 doubling as the
        // accumulator, and 2(n+1) columns, wide enough for an n-by-n product plus sign, stored
        // least significant digit first with the sign copy in the last column.
        if (primonumero[1].length() >= secondonumero[1].length()){
            vector = new int[primonumero[1].length()+1][(primonumero[1].length()+1)*2];
            while (secondonumero[1].length() < primonumero[1].length()){
                if ("0".equals(secondonumero[0])){
                    secondonumero[1] = "0" + secondonumero[1];
                }else{
                    secondonumero[1] = "1" + secondonumero[1];
                }
            }
        }else{
            vector = new int[secondonumero[1].length()+1][(secondonumero[1].length()+1)*2];
            while (primonumero[1].length() < secondonumero[1].length()){
                if ("0".equals(primonumero[0])){
                    primonumero[1] = "0" + primonumero[1];
                }else{
                    primonumero[1] = "1" + primonumero[1];
                }
            }
        }
        // The table holds the two operands, then the n+1 partial-product rows, then the product in
        // its last row; cells start empty so they can be built by concatenation.
        moltiplicazione = new String[vector.length+3][2];
        for (i = 0; i < moltiplicazione.length; i++){
            for (int j = 0; j < 2; j++){
                moltiplicazione[i][j] = "";
            }
        }

        if (("0".equals(secondonumero[0]))){
            
            for (i = 0; i < secondonumero[1].length(); i++){                
                // Bit i of the multiplier, counted from the right, fills row i: the multiplicand's
                // digits go into columns i upward and every higher column gets its sign digit. For
                // 3 × 2, bit 0 of "10" is 0 so row 0 stays zero, and bit 1 puts 1 and 1 into
                // columns 1 and 2, which is 110 = 6.
                if (secondonumero[1].charAt(secondonumero[1].length()-1 - i) == '1'){
                    int j = 0;
                    for (j = 0; j < primonumero[1].length(); j++){
                        vector[i][j+i] = Integer.parseInt(String.valueOf(primonumero[1].charAt(primonumero[1].length()-1 - j)));
                    }
                    vector[i][i+j] = Integer.parseInt(primonumero[0]);
                    j++;
                    for (; j + i < vector[0].length; j ++){
                        if ("1".equals(primonumero[0])){
                            vector[i][j+i] = 1;
                        }else{
                            vector[i][j+i] = 0;
                        }
                    }
                }
            }
            moltiplicazione[0][0] = primonumero[0];
            moltiplicazione[0][1] = primonumero[1];
            moltiplicazione[1][0] = secondonumero[0];
            moltiplicazione[1][1] = secondonumero[1];
        }
        // Each row is copied with its last column as the sign and the others as digits, most
        // significant first.
        for (i = 0; i < vector.length; i++){
            for (int j = 0; j < vector[0].length; j++){
                if (j < vector[0].length-1){
                    moltiplicazione[i+2][1] = String.valueOf(vector[i][j]) + moltiplicazione[i+2][1];                    
                }else{
                    moltiplicazione[i+2][0] = String.valueOf(vector[i][j]);
                }
            }
        }
        
        String tmp3;
        // Result sign: if either original operand is zero the multiplier's sign is taken,
        // otherwise the multiplicand's, which after the rearranging above is "1" exactly when one
        // original operand was negative.
        if ((primotmp[0].equals("0") && primotmp[1].equals("")) || (secondotmp[0].equals("0") && secondotmp[1].equals(""))){
            tmp3 = secondonumero[0];
        }else{
            tmp3 = primonumero[0];
        }
        
        String[] tmp2 = new String[secondonumero.length];
        tmp2[0] = secondonumero[0];
        tmp2[1] = secondonumero[1];
        
        String[] risultato;
        risultato = new String[]{"",""};

        // Row t is added to the running sum in row 0 through primonumero and secondonumero passed
        // as explicit operands, so addizioneBin2 skips its stored-operand logic; the sum also
        // lands in primonumero because testo2 is that very array.
        for (int t = 1; t < vector.length; t++){

            primonumero[1] = "";
            secondonumero[1] = "";
            
            for (i = 0; i < vector[0].length-1; i++){
                primonumero[1] = vector[0][i] + primonumero[1];
                secondonumero[1] = vector[t][i] + secondonumero[1];
            }
            primonumero[0] = String.valueOf(vector[0][vector[0].length-1]);
            secondonumero[0] = String.valueOf(vector[t][vector[0].length-1]);
            
            risultato = addizioneBin2(primonumero,secondonumero);
            
            // The sum returns with sign extension stripped, so it is padded with its sign digit
            // back to the row width before its digits are written into row 0 column by column.
            if (risultato[1].length() != vector[0].length){                
                for (int tmp = risultato[1].length(); tmp < vector[0].length-1; tmp++){
                    if ("0".equals(risultato[0])){
                        risultato[1] = "0" + risultato[1];
                    }else{
                        risultato[1] = "1" + risultato[1];
                    }            
                }
            }
            for (int j = 0; j < vector[0].length-1; j++){
                vector[0][j] = Integer.parseInt(String.valueOf(risultato[1].charAt((risultato[1].length()-1)-j)));
            }
            vector[0][vector[0].length-1] = Integer.parseInt(risultato[0]);
        }
        // Leading sign digits of the final sum are stripped as in addizioneBin2.
        for (int k = risultato[1].length()-1; k >= 0; k--){
            if (String.valueOf(risultato[1].charAt((risultato[1].length()-1) - k)).equals(risultato[0])){
                risultato[1] = risultato[1].substring(1);
            }else{
                break;
            }
        }
        
        secondonumero[0] = tmp2[0];
        secondonumero[1] = tmp2[1];
        
        // The sign worked out before the loop replaces the sum's own sign.
        risultato[0] = tmp3;
        if ("1".equals(primotmp[0]) && "1".equals(secondotmp[0])){
            secondonumero[0] = secondotmp[0];
            secondonumero[1] = secondotmp[1];
        }else if ("1".equals(secondotmp[0])){
            secondonumero[0] = secondotmp[0];
            secondonumero[1] = secondotmp[1];
        }
        primonumero[0] = risultato[0];
        primonumero[1] = risultato[1];
        if (risultato[0].equals("1") && risultato[1].equals("")){
            risultato[1] = "1";
        }
        moltiplicazione[moltiplicazione.length-1][0] = risultato[0];
        moltiplicazione[moltiplicazione.length-1][1] = risultato[1];

        return risultato;  
    }
    
    /**
     * Binary long division of primonumero by secondonumero on magnitudes, the quotient negated
     * when the operands' signs differ; the remainder is not returned. It finds the shortest
     * leading part of the dividend not below the divisor, then brings down one digit at a time,
     * appending 1 to the quotient when the difference is non-negative and 0 otherwise. Example 6 /
     * 2: "1" - "10" is negative, "11" - "10" = 1 gives quotient "1", and bringing down 0 gives
     * "10" - "10" = 0, so the quotient is "11" = 3.
     */
    public String[] divisioneBin (String[] testo){

        String[] testo_1;
        String[] testo_2;
        String[] segnotemppn = new String[2];
        String[] segnotempsn = new String[2];
        segnotemppn[0] = primonumero[0];
        segnotemppn[1] = primonumero[1];
        segnotempsn[0] = secondonumero[0];
        segnotempsn[1] = secondonumero[1];
        
        int i, t, x = 1;
        // These working copies later hold the magnitudes, while segnotemppn and segnotempsn keep
        // the original signs for the final sign and for restoring the divisor.
        String segnopn = primonumero[0], segnosn = secondonumero[0], dividendo = primonumero[1], divisore = secondonumero[1];

        // divisione has room for 10000 rows; the first step takes four and each digit brought down
        // takes four more.
        divisione = new String[10000][2];
        moltiplicazione = new String[3][2];
        
        // lunghezza counts the table rows in use, starting after the two operand rows, and stays
        // one more than x until the final adjustment.
        int lunghezza = 2;
        
        // A zero divisor is {"0",""}; "ERROR!" is returned as the digit text.
        if (secondonumero[0].equals("0") && secondonumero[1].equals("")){
            return new String[]{"","ERROR!"};
        }else if (primonumero[0].equals("0") && primonumero[1].equals("")){
            // A zero dividend returns 0 at once with a three-row table: both operands and the 0
            // result.
            moltiplicazione[lunghezza][0] = "0";
            moltiplicazione[lunghezza][1] = "";
            moltiplicazione[0][0] = primonumero[0];
            moltiplicazione[1][0] = secondonumero[0];
            moltiplicazione[0][1] = primonumero[1];
            moltiplicazione[1][1] = secondonumero[1];
            return new String[]{"0",""};
        }         
       divisione[0][0] = primonumero[0];
       divisione[1][0] = secondonumero[0];
       divisione[0][1] = primonumero[1];
       divisione[1][1] = secondonumero[1];
 
       if ("1".equals(segnosn)){
           String[] temp = new String[2];
           temp[0] = segnosn;
           temp[1] = divisore;
           temp = segno(temp, false);
           segnosn = temp[0];
           divisore = temp[1];
       }
       
       if ("1".equals(segnopn)){
           String[] temp = new String[2];
           temp[0] = segnopn;
           temp[1] = dividendo;
           temp = segno(temp, false);
           segnopn = temp[0];
           dividendo = temp[1];
       }
       
       String[] resto = new String[2];
       // The search starts from the dividend's first digit, taken as a positive number.
       testo_1 = new String[]{"0",String.valueOf(dividendo.charAt(0))};
       testo_2 = new String[2];
       testo_2[0] = "0";
       testo_2[1] = divisore;

       primonumero[0] = segnopn;
       primonumero[1] = dividendo;
       secondonumero[0] = segnosn;
       secondonumero[1] = divisore;
       
       // sottrazioneBin2 returns primonumero itself, which the restore lines below overwrite, so
       // the sign is read from this call and the digits from a second identical call made after
       // primonumero, secondonumero and testo_2 are put back.
       resto[0] = sottrazioneBin2(testo_1, testo_2)[0];
       check = false;
       primonumero[0] = segnopn;
       primonumero[1] = dividendo;
       secondonumero[0] = segnosn;
       secondonumero[1] = divisore;
       testo_2[0] = "0";
       testo_2[1] = divisore;
       
       resto[1] = sottrazioneBin2(testo_1, testo_2)[1];
       check = false;
       primonumero[0] = segnopn;
       primonumero[1] = dividendo;
       secondonumero[0] = segnosn;
       secondonumero[1] = divisore;
       testo_2[0] = "0";
       testo_2[1] = divisore;

       String[] quoziente = new String[2];
       quoziente[0] = "";

       // The prefix grows by one digit while the difference is negative; the loop leaves i one
       // past the prefix, or at the dividend's length when the whole dividend is below the
       // divisor.
       for (i = 1; !"0".equals(resto[0]) && i < dividendo.length(); i++){ 
           testo_1[1] = dividendo.substring(0, i+1);
           
           resto[0] = sottrazioneBin2(testo_1, testo_2)[0];
           check = false;
           primonumero[0] = segnopn;
           primonumero[1] = dividendo;
           secondonumero[0] = segnosn;
           secondonumero[1] = divisore;
           testo_2[0] = "0";
           testo_2[1] = divisore;
       
           resto[1] = sottrazioneBin2(testo_1, testo_2)[1];
           check = false;
           primonumero[0] = segnopn;
           primonumero[1] = dividendo;
           secondonumero[0] = segnosn;
           secondonumero[1] = divisore;
           testo_2[0] = "0";
           testo_2[1] = divisore;
       }
       
       // The first step logs three rows: the prefix, the divisor and their difference.
       x++;
       divisione[x][0] = testo_1[0];
       divisione[x][1] = testo_1[1];
       
       x++;
       divisione[x][0] = testo_2[0];
       divisione[x][1] = testo_2[1];
       
       x++;
       divisione[x][0] = resto[0];
       divisione[x][1] = resto[1];
       lunghezza = lunghezza+3;

       // A non-negative difference means the divisor fits once into the prefix; a negative one can
       // only remain when the whole dividend is smaller, so the quotient is 0 and the loop below
       // does not run.
       if ("0".equals(resto[0])){
           quoziente[1] = "1";
       } else{
           quoziente[1] = "0";
       }
       lunghezza++;
       x++;
       divisione[x][0] = quoziente[0];
       divisione[x][1] = quoziente[1];

       String[] restotmp = new String[2];
       for ( ; i < dividendo.length(); i++){
           // Bringing down appends the next dividend digit to the remainder's digits, doubling it
           // and adding the digit: remainder 1 with digit 0 gives "10".
           testo_1[1] = dividendo.substring(i, i+1);
           resto[1] = resto[1].concat(testo_1[1]);
           
           restotmp[0] = sottrazioneBin2(resto, testo_2)[0];
           check = false;
           primonumero[0] = segnopn;
           primonumero[1] = dividendo;
           secondonumero[0] = segnosn;
           secondonumero[1] = divisore;
           testo_2[0] = "0";
           testo_2[1] = divisore;
           
           restotmp[1] = sottrazioneBin2(resto, testo_2)[1];
            check = false;
           primonumero[0] = segnopn;
           primonumero[1] = dividendo;
           secondonumero[0] = segnosn;
           secondonumero[1] = divisore;
           testo_2[0] = "0";
           testo_2[1] = divisore;
           
           x++;
           divisione[x][0] = resto[0];
           divisione[x][1] = resto[1];
           x++;
           divisione[x][0] = testo_2[0];
           divisione[x][1] = testo_2[1];
           x++;
           divisione[x][0] = restotmp[0];
           divisione[x][1] = restotmp[1];
           
           // Only a non-negative difference replaces the remainder; a negative one leaves it to be
           // extended by the next digit.
           if (!"0".equals(restotmp[0])){
               quoziente[1] = quoziente[1] + "0";
           }else{
               quoziente[1] = quoziente[1] + "1";
               resto[0] = restotmp[0];
               resto[1] = restotmp[1];
           }
           lunghezza = lunghezza+4;
           x++;
           divisione[x][0] = quoziente[0];
           divisione[x][1] = quoziente[1];
       }
       
       // Differing original signs negate the quotient through segno; a quotient of "0" becomes
       // empty digits, the form zero takes elsewhere.
       if (!segnotemppn[0].equals(segnotempsn[0])){
           quoziente[0] = "0";
           if (quoziente[1].equals("0")){
               quoziente[1] = "";
           }else{
               quoziente = segno(quoziente,false);
           }
       }else{
           quoziente[0] = "0";
           if (quoziente[1].equals("0")){
                quoziente[1] = "";
           }
       }
    
       // The final quotient overwrites the last logged quotient row.
       divisione[x][0] = quoziente[0];
       divisione[x][1] = quoziente[1];
       
       // When the last logged difference is negative, that row and the divisor row before it are
       // dropped and the quotient takes the divisor row's place.
       if (divisione[x-1][0].equals("1")){
           divisione[x-2][0] = divisione[x][0];
           divisione[x-2][1] = divisione[x][1];
           lunghezza = lunghezza-2;
       }

       // moltiplicazione is rebuilt with only the rows in use.
       moltiplicazione = new String[lunghezza][2];
       for (t = 0; t < lunghezza; t++){
            moltiplicazione[t][0] = divisione[t][0];
            moltiplicazione[t][1] = divisione[t][1];
       }

       if (quoziente[0].equals("1") && quoziente[1].equals("")){
           quoziente[1] = "1";
       }
       primonumero[0] = quoziente[0];
       primonumero[1] = quoziente[1];
       
       // The divisor is restored from the copy taken on entry, undoing the magnitude and padding
       // changes made during the subtractions.
       secondonumero[0] = segnotempsn[0];
       secondonumero[1] = segnotempsn[1];
       check = true;
       return quoziente;
    }
}

package callevik;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**

 * Straight and simple way to only accept insertions of "0" or "1" in a jTextField

 */



public class jTextFieldLimitResto extends PlainDocument


{
    @Override
    public void insertString( int offset, String text, AttributeSet attributes ) throws BadLocationException
    {
        // Only an insertion of exactly "0" or "1" passes; null or pasted "101" is silently
        // dropped.
        if(text == null)

            return;

        else if( text.equals("0") || text.equals("1") )



            super.insertString( offset, text, attributes );
    }


}

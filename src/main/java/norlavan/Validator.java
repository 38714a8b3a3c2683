/*
 * Command-line entry point for checking a d212 declaration. The constructor registers the
 * declaration name and its table of version strings with ValidatorRoot, and main parses one file
 * and prints the integer result.
 */
package norlavan;

import dec.ValidatorRoot;

public class Validator extends ValidatorRoot 
{
    public final static String DECLARATION_name = "d212";

    private static String[] _dateVersionTable = 
    	   {"2018-01 J1.2.1 0 0 2019-04-23",
         "2019-12 J2.0.1 1 1 2019-09-26",
     	 "2020-01 J3.0.0 2 2 2019-12-04",
    	  };

    static String _nl = System.getProperty("line.separator");
    

    public Validator()
    {
        // initializing the superclass with the declaration name and version table
        super.initialize(DECLARATION_name, _dateVersionTable);
    }
    
    public static void main(String args[])
    {
        Validator validator =new Validator();
        // args[0] is required, and the second argument passed is that same path with ".txt"
        // appended.
        int valOK = validator.parseDocument(args[0],args[0] + ".txt");
        System.out.println("rezultat prelucrare: "  + Integer.toString(valOK));
    }
}

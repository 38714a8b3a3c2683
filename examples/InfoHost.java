// Example host: runs norlavan.Validator on a declaration and prints the Info that the rule set filled.
//   java -cp target/norlavan.jar examples/InfoHost.java declaratie.xml
import dec.Info;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

public class InfoHost {
    public static void main(String[] args) throws Exception {
        norlavan.Validator validator = new norlavan.Validator();
        System.out.println("rezultat prelucrare: " + validator.parseDocument(args[0], args[0] + ".txt"));
        Info info = validator._info;
        for (Field f : Info.class.getFields())
            if (f.getType() == String.class && f.get(info) != null) System.out.println(f.getName() + " = " + f.get(info));
        for (Map.Entry<String, Object> v : info._values.entrySet())
            System.out.println(v.getKey() + " = " + (v.getValue() instanceof Object[]
                    ? Arrays.deepToString((Object[]) v.getValue()) : v.getValue()));
    }
}

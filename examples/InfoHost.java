// Example host: runs norlavan.Validator on a declaration and prints the Info that the rule set filled.
//   java -cp target/norlavan.jar examples/InfoHost.java declaratie.xml
import dec.Info;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InfoHost {
    public static void main(String[] args) throws Exception {
        norlavan.Validator validator = new norlavan.Validator();
        System.out.println("rezultat prelucrare: " + validator.parseDocument(args[0], args[0] + ".txt"));
        Info info = validator._info;
        for (Field f : Info.class.getFields())
            if (f.getType() == String.class && f.get(info) != null) System.out.println(f.getName() + " = " + f.get(info));
        for (Map.Entry<String, Object> v : info._values.entrySet())
            System.out.println(v.getKey() + " = " + show(v.getValue()));
    }

    // arrays and lists element by element; the rule set's own objects (e.g. ProdusInfo) by their fields
    static Object show(Object v) throws Exception {
        if (v instanceof Collection<?> c) return show(c.toArray());
        if (v instanceof Object[] a) {
            List<Object> l = new ArrayList<>();
            for (Object o : a) l.add(show(o));
            return l;
        }
        if (v == null || !v.getClass().getName().startsWith("norlavan.")) return v;
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Field f : v.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            fields.put(f.getName(), f.get(v));
        }
        return fields;
    }
}

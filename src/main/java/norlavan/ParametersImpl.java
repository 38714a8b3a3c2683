/*
 * Loads the d212 code lists from nomenclatoare.properties, found beside this class in the norlavan
 * package, into the inherited Parameters fields when the object is built. Each numeric list and
 * text list is one whitespace-separated property value. Country lists come from the JDK's ISO
 * codes instead.
 */
package norlavan;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;

/**
 * Nomenclatoarele d212, citite din nomenclatoare.properties; creata de runtime si intoarsa de getParams().
 */
public class ParametersImpl extends Parameters
{
    public ParametersImpl() throws java.io.IOException
    {
        Properties p = new Properties();
        try (InputStream in = ParametersImpl.class.getResourceAsStream("nomenclatoare.properties")) {
            p.load(in);
        }
        _categ_venit_type = longs(p, "categ_venit_type");
        _categ_venit13_type = longs(p, "categ_venit13_type");
        _categ_venit21_type = longs(p, "categ_venit21_type");
        _categ_venit22_type = longs(p, "categ_venit22_type");
        _categ_venit = longs(p, "categ_venit");
        _norma_categ_venit = longs(p, "norma_categ_venit");
        _str_categ_venit = longs(p, "str_categ_venit");
        _estr_categ_venit = longs(p, "estr_categ_venit");
        _estn_categ_venit = longs(p, "estn_categ_venit");
        _nomenclatorProduse = longs(p, "produse");
        // Both CAEN fields share one array, so a change through either is seen through the other.
        _caenList = _listaCaen = p.getProperty("caen").trim().split("\\s+");
        _judete = p.getProperty("judete").trim().split("\\s+");
        _state = _nomenclatorTari = Locale.getISOCountries();
        _dubla_impunere = new Long[0];
    }

    private static Long[] longs(Properties p, String key)
    {
        // The value is trimmed and split on runs of whitespace, so "1  2 3" gives {1, 2, 3}; a
        // missing key or non-numeric token throws.
        return Arrays.stream(p.getProperty(key).trim().split("\\s+")).map(Long::valueOf).toArray(Long[]::new);
    }
}

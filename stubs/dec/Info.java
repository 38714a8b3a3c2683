// Stand-in for the tax office's declaration runtime (package dec): written from the project's calls.
package dec;

import java.util.LinkedHashMap;
import java.util.Map;

/** Datele declaratiei predate programului gazda de finalizareDocument. */
public class Info {
    public long _decId;
    public int _indexOfPair;
    public String _tipPerioada, _luna, _perioada, _an, _cif, _denumire, _numeDeclar, _adresa, _telefon, _fax,
            _mail, _rec, _sumaControl;
    /** valorile date prin setValue, in ordinea in care au fost date */
    public final Map<String, Object> _values = new LinkedHashMap<>();

    public void init() {
        _tipPerioada = _luna = _perioada = _an = _cif = _denumire = _numeDeclar = null;
        _adresa = _telefon = _fax = _mail = _rec = _sumaControl = null;
        _values.clear();
    }

    public void setValue(String name, Object value) {
        _values.put(name, value);
    }
}

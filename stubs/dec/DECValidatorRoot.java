// Stand-in for the tax office's declaration runtime (package dec): written from the project's calls.
package dec;

import java.io.File;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.xml.parsers.SAXParserFactory;
import org.apache.commons.validator.routines.IBANValidator;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Baza unui set de reguli (norlavan.vN.ValidatorImpl): parcurge XML-ul, verifica ordinea si numarul
 * tag-urilor, citeste si verifica atributele si apeleaza metodele de validare ale setului.
 */
public abstract class DECValidatorRoot {
    public Info _info;
    public boolean _writeDB;
    public long _option;
    public int _extractValuesFlag;
    public boolean _attributeOK;
    public long _integerValue;
    public Date _dateValue;
    public double _realValue;

    private DECTag[] _tags;
    private final Set<Long> _precedence = new HashSet<>();
    private String _namespace;
    Object _params;
    List<String> _errors = new ArrayList<>();
    boolean _quiet;
    String _failure;
    private Map<String, String> _attributes = new HashMap<>();
    private Set<String> _read = new HashSet<>();
    private String _tagName;

    public abstract void initializareDocument();
    public abstract void finalizareDocument(Info info);
    public abstract int validareStartTag(int idTag);
    public abstract int validareEndTag(int idTag);
    protected abstract DECDbAccessRoot getDbAccess();
    protected abstract void endDeclaratie(int numarErori);

    protected void init(DECTag[] tags, long[] precedence, String namespace) {
        _tags = tags;
        for (long p : precedence) _precedence.add(p);
        _namespace = namespace;
    }

    private static long rule(int kind, int a, int b) { return kind * 1000000L + a * 1000L + b; }
    /** a poate fi primul tag */
    protected static long start(int a) { return rule(0, a, a); }
    /** a poate incepe imediat dupa inceputul lui b */
    protected static long startStart(int a, int b) { return rule(1, a, b); }
    /** a poate incepe imediat dupa sfarsitul lui b */
    protected static long startEnd(int a, int b) { return rule(2, a, b); }
    /** a se poate termina imediat dupa inceputul lui b */
    protected static long endStart(int a, int b) { return rule(3, a, b); }
    /** a se poate termina imediat dupa sfarsitul lui b */
    protected static long endEnd(int a, int b) { return rule(4, a, b); }

    public Object getParams() { return _params; }

    public void addError(int n, String code, String shortText, String message) {
        addError(n, code, shortText, message, 1);
    }

    public void addError(int n, String code, String shortText, String message, int kind) {
        if (!_quiet) _errors.add("Eroare " + code + ": " + message);
    }

    public String fillParams(String text, Object... params) {
        for (int i = 0; params != null && i < params.length; i++)
            text = text.replace("@" + i + "@", String.valueOf(params[i]));
        return text;
    }

    public String adjustString(String s) { return s == null ? "" : s.trim(); }

    /** 0 pentru un IBAN corect (lungimea si formatul tarii, cifrele de control), -1 altfel */
    public int checkIban(String s) {
        return IBANValidator.getInstance().isValid(s.replace(" ", "").toUpperCase()) ? 0 : -1;
    }

    // ---------- atributele tag-ului curent

    public void initializeAtribList(Object saved) {
        _read = new HashSet<>();
        if (saved != null) for (Object o : (Set<?>) saved) _read.add((String) o);
    }

    public Object finalizeAttribCheck() {
        for (String name : _attributes.keySet())
            if (!_read.contains(name))
                attributeError("atributul @0@ nu este definit pentru tag-ul @1@", name, _tagName);
        return _read;
    }

    private String attributeError(String text, Object... params) {
        _attributeOK = false;
        addError(1, "Ratribut", "", fillParams(text, params));
        return null;
    }

    /** valoarea bruta a atributului (null daca lipseste); null si pentru un atribut obligatoriu lipsa */
    private String take(String name, int mandatory) {
        _attributeOK = true;
        _integerValue = 0;
        _dateValue = null;
        _realValue = 0;
        _read.add(name);
        String v = _attributes.get(name);
        if (v != null && !v.isEmpty()) return v;
        if (mandatory != 0) attributeError("atributul obligatoriu @0@ lipseste din tag-ul @1@", name, _tagName);
        return null;
    }

    /** verifica lungimea si tipul (1 intreg, 3 data zz.ll.aaaa, 4 text); null pentru o valoare care nu are tipul cerut */
    private String check(String v, String name, int len, int type) {
        if (v == null) return null;
        if (len > 0 && v.length() > len) {
            attributeError("atributul @0@ are mai mult de @1@ caractere", name, len);
            return v;
        }
        if (type == 1) {
            if (!v.matches("-?[0-9]{1,18}"))
                return attributeError("valoarea '@1@' a atributului @0@ nu este numar intreg", name, v);
            _integerValue = Long.parseLong(v);
        } else if (type == 3) {
            SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
            f.setLenient(false);
            try {
                if (!v.matches("[0-9]{2}\\.[0-9]{2}\\.[0-9]{4}")) throw new IllegalArgumentException();
                _dateValue = f.parse(v);
            } catch (Exception e) {
                return attributeError("valoarea '@1@' a atributului @0@ nu este o data zz.ll.aaaa", name, v);
            }
        }
        return v;
    }

    public String nextAttribute(String name, int len, int type, int mandatory) {
        return check(take(name, mandatory), name, len, type);
    }

    public String nextAttributeInInterval(long min, long max, String name, int len, int type, int mandatory) {
        String v = check(take(name, mandatory), name, len, type);
        if (v != null && _attributeOK && (_integerValue < min || _integerValue > max))
            attributeError("valoarea @1@ a atributului @0@ nu este in intervalul [@2@, @3@]", name, v, min, max);
        return v;
    }

    public String nextAttributeInList(String[] list, String name, int len, int type, int mandatory) {
        String v = check(take(name, mandatory), name, len, type);
        if (v != null && _attributeOK && !java.util.Arrays.asList(list).contains(v))
            attributeError("valoarea '@1@' a atributului @0@ nu este in nomenclator", name, v);
        return v;
    }

    public String nextAttributeInList(Long[] list, String name, int len, int type, int mandatory) {
        String v = check(take(name, mandatory), name, len, type);
        if (v != null && _attributeOK && !java.util.Arrays.asList(list).contains(_integerValue))
            attributeError("valoarea '@1@' a atributului @0@ nu este in nomenclator", name, v);
        return v;
    }

    public String nextAttributeDblPattern(double min, String pattern, int intDigits, int decimals, String name,
                                          int mandatory) {
        String v = take(name, mandatory);
        if (v == null) return null;
        String p = pattern != null ? pattern : "-?[0-9]{1," + intDigits + "}(\\.[0-9]{1," + decimals + "})?";
        if (!v.matches(p))
            return attributeError("valoarea '@1@' a atributului @0@ nu este un numar cu cel mult @2@ cifre intregi"
                    + " si @3@ zecimale", name, v, intDigits, decimals);
        _realValue = Double.parseDouble(v);
        if (_realValue < min) attributeError("valoarea @1@ a atributului @0@ este mai mica decat @2@", name, v, min);
        return v;
    }

    public String nextAttributeEmail(String name, int len, int mandatory) {
        String v = check(take(name, mandatory), name, len, 4);
        if (v != null && _attributeOK && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            attributeError("adresa de e-mail '@1@' din atributul @0@ este incorecta", name, v);
        return v;
    }

    public String nextAttributeAsCif(String name, int mandatory) {
        String v = check(take(name, mandatory), name, 10, 1);
        if (v != null && _attributeOK && !validCif(v))
            attributeError("codul de identificare fiscala @1@ din atributul @0@ este incorect", name, v);
        return v;
    }

    /** CIF sau CNP */
    public String nextAttributeAsNif(String name, int mandatory) {
        String v = check(take(name, mandatory), name, 13, 1);
        if (v != null && _attributeOK && !(v.length() == 13 ? validCnp(v) : validCif(v)))
            attributeError("codul de identificare fiscala @1@ din atributul @0@ este incorect", name, v);
        return v;
    }

    private static boolean validCif(String v) {
        if (!v.matches("[1-9][0-9]{1,9}")) return false;
        String key = "753217532", body = "000000000".substring(v.length() - 1) + v.substring(0, v.length() - 1);
        int s = 0;
        for (int i = 0; i < 9; i++) s += (body.charAt(i) - '0') * (key.charAt(i) - '0');
        int c = s * 10 % 11;
        return (c == 10 ? 0 : c) == v.charAt(v.length() - 1) - '0';
    }

    private static boolean validCnp(String v) {
        String key = "279146358279";
        int s = 0;
        for (int i = 0; i < 12; i++) s += (v.charAt(i) - '0') * (key.charAt(i) - '0');
        int c = s % 11;
        return v.charAt(0) != '0' && (c == 10 ? 1 : c) == v.charAt(12) - '0';
    }

    // ---------- parcurgerea documentului

    private static class Stop extends SAXException {
    }

    /** parcurge fisierul; intoarce false cand parcurgerea a esuat */
    boolean run(File xml, Connection connection) {
        boolean ok = true;
        DECDbAccessRoot db = null;
        initializareDocument();
        try {
            if (_writeDB) {
                db = getDbAccess();
                db._validator = this;
                String err = db.connectDB(connection);
                if (err != null) addError(1, "RBD", "", fillParams("eroare la conectarea la baza de date: @0@", err));
            }
            SAXParserFactory f = SAXParserFactory.newInstance();
            f.setNamespaceAware(true);
            f.newSAXParser().parse(xml, new Handler());
        } catch (Stop s) {
            // radacina citita (perioada) sau radacina incorecta
        } catch (SAXParseException e) {
            _failure = fillParams("fisierul nu este un XML corect (linia @0@): @1@", e.getLineNumber(), e.getMessage());
        } catch (Exception e) {
            _failure = fillParams("eroare la prelucrarea fisierului: @0@", e);
        }
        if (_failure != null) {
            addError(1, "Rxml", "", _failure);
            ok = false;
        }
        finalizareDocument(_info);
        if (db != null) endDeclaratie(ok ? _errors.size() : -1);
        return ok;
    }

    private class Handler extends DefaultHandler {
        private final Deque<Object[]> _stack = new ArrayDeque<>(); // {tag, atribute, aparitii copii}
        private final int[] _counts = new int[1000];
        private int _skip, _prevId = -1;
        private boolean _prevStart;

        private DECTag find(String name) {
            for (DECTag t : _tags) if (t._name.equals(name)) return t;
            return null;
        }

        private void order(boolean isStart, DECTag t) {
            long r = _prevId < 0 ? start(t._id)
                    : rule((isStart ? 1 : 3) + (_prevStart ? 0 : 1), t._id, _prevId);
            if (!_precedence.contains(r))
                addError(1, "Rtag", "", fillParams(isStart ? "tag-ul @0@ nu este permis in aceasta pozitie"
                        : "tag-ul @0@ nu se poate incheia in aceasta pozitie", t._name));
            _prevId = t._id;
            _prevStart = isStart;
        }

        @Override
        public void startElement(String uri, String local, String qName, Attributes atts) throws SAXException {
            if (_skip > 0) { _skip++; return; }
            DECTag t = find(local);
            if (_stack.isEmpty()) {
                if (t == null || !t._isRoot) {
                    addError(1, "Rtag", "", fillParams("tag-ul radacina @0@ este incorect", local));
                    throw new Stop();
                }
                if (!_namespace.equals(uri) && _extractValuesFlag == 0) {
                    addError(1, "Rtag", "", fillParams("namespace-ul '@0@' este incorect, se astepta '@1@'", uri, _namespace));
                    throw new Stop();
                }
            }
            if (t == null) {
                addError(1, "Rtag", "", fillParams("tag necunoscut: @0@", local));
                _skip = 1;
                return;
            }
            int[] parentCounts = _stack.isEmpty() ? new int[1000] : (int[]) _stack.peek()[2];
            int n = t._maxOcc < 0 ? ++parentCounts[t._id] : _counts[t._id] + 1;
            _counts[t._id]++;
            if (n > Math.abs(t._maxOcc)) {
                addError(1, "Rtag", "", fillParams("tag-ul @0@ apare de mai mult de @1@ ori", t._name, Math.abs(t._maxOcc)));
                _skip = 1;
                return;
            }
            order(true, t);
            Map<String, String> a = new HashMap<>();
            for (int i = 0; i < atts.getLength(); i++)
                if (atts.getURI(i).isEmpty()) a.put(atts.getLocalName(i), atts.getValue(i));
            _attributes = a;
            _tagName = t._name;
            validareStartTag(t._id);
            if (_extractValuesFlag == 2) throw new Stop();
            _stack.push(new Object[] {t, a, new int[1000]});
        }

        @Override
        public void endElement(String uri, String local, String qName) {
            if (_skip > 0) { _skip--; return; }
            Object[] frame = _stack.pop();
            DECTag t = (DECTag) frame[0];
            order(false, t);
            _attributes = (Map<String, String>) frame[1];
            _tagName = t._name;
            validareEndTag(t._id);
        }

        @Override
        public void endDocument() {
            for (DECTag t : _tags)
                if (_counts[t._id] < t._minOcc)
                    addError(1, "Rtag", "", fillParams("tag-ul @0@ trebuie sa apara de cel putin @1@ ori", t._name, t._minOcc));
        }
    }
}

/*
 * Holds one cap15 element of a d212 declaration and enforces its cross-field rules. checkTag reads
 * the seven attributes in a fixed order through the shared validator, copying each raw string, its
 * numeric value and its ok flag before the next read overwrites them. aggregation then uses those
 * stored values, so it depends on checkTag having run first. It also reads and sets fields on the
 * D212 parent. initialization clears every stored value back to null, 0 or false.
 */
package norlavan.v2;

import dec.DECConst;

public class Cap15 extends DataObjectRoot
{
    public static final int TAG_COUNT = 1;
    public static final int ID_INT_CAP15 = 0;
    // [0..1]
    String _bifa_destinatie;
    /**
     * Numeric form of bifa_destinatie; aggregation branches on it: 1 or 2 requires entity data, 3
     * requires exchange data.
     */
    long _bifa_destinatie_f;
    boolean _bifa_destinatie_ok;
    // [0..1]
    String _den_entitate;
    boolean _den_entitate_ok;    
    // [0..1]
    String _cif_entitate;
    long _cif_entitate_f;
    boolean _cif_entitate_ok;
    // [0..1]
    String _cont_entitate;
    boolean _cont_entitate_ok;
    // [0..1]
    String _contract_bursa;
    boolean _contract_bursa_ok;
    // [0..1]
    String _doc_plata_bursa;
    boolean _doc_plata_bursa_ok;
    // [0..1]
    String _suma;
    long _suma_f;
    boolean _suma_ok;
    
    public Cap15(ValidatorImpl pValidator, DataObjectRoot pParent)
    {
        super(pValidator, pParent,TAG_COUNT);
    }


    //=====================================================================================================================
    public void checkTag(int pIntData)
    {
        startValidation(pIntData);

        // [0..1] REQ=1
        _bifa_destinatie = _validator.nextAttributeInInterval(1, 3, "bifa_destinatie", 0, 1, 1) ;
        // The validator leaves each parsed number in _integerValue, so it must be copied before
        // the next attribute read replaces it.
        _bifa_destinatie_f = _validator._integerValue;
        _bifa_destinatie_ok = _validator._attributeOK;

        // [0..1] REQ=0
        _den_entitate = _validator.nextAttribute("den_entitate", 250, 4, 0 );
        _den_entitate_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _cif_entitate = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_10, "cif_entitate", 0, 1, 0);
        _cif_entitate_f = _validator._integerValue;
        _cif_entitate_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _cont_entitate = _validator.nextAttribute("cont_entitate", 24, 4, 0);
        _cont_entitate_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _contract_bursa = _validator.nextAttribute("contract_bursa", 150, 4, 0);
        _contract_bursa_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _doc_plata_bursa = _validator.nextAttribute("doc_plata_bursa", 150, 4, 0);
        _doc_plata_bursa_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _suma = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "suma", 0, 1, 0);
        _suma_f = _validator._integerValue;
        _suma_ok = _validator._attributeOK;

        endValidation(pIntData);
    }
    //=====================================================================================================================
    public void aggregation(int pIntData)
    {
        // The parent must be the D212 root, or this cast throws ClassCastException.
        D212 root = (D212) _parent;

        // Marks on the root that a cap15 element was present.
        root.nr_cap15 = 1;
        
        // Checks two root-level flags, not fields of this chapter, and reports the Rectif error
        // whenever the first is 1 and the second is 0.
        if (root._d_rec_f == 1 && root._rectif1_f == 0)
        {
            _validator.addError(1, "Rectif", "", _validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 1 ( rectif1)", new Object[] {}));
        }
        
     // R133 Daca bifa_detinatie = (1,2), atunci cif_entitate trebuie sa existe
     if ((_bifa_destinatie_f == 1 || _bifa_destinatie_f == 2) && _cif_entitate == null)
     {
         _validator.addError(1, "R133", "", _validator.fillParams("Daca bifa_detinatie = (1,2), atunci cif_entitate trebuie sa existe", new Object[] {}));
     }
     //R134    Daca bifa_detinatie = (1,2), atunci cont_entitate trebuie sa existe
     if ((_bifa_destinatie_f == 1 || _bifa_destinatie_f == 2) && _cont_entitate == null)
     {
         _validator.addError(1, "R134", "", _validator.fillParams("Daca bifa_detinatie = (1,2), atunci cont_entitate trebuie sa existe", new Object[] {}));
     }
     
     //R135   Daca bifa_detinatie = 3, atunci contract_bursa trebuie sa existe
     if ((_bifa_destinatie_f == 3) && _contract_bursa == null)
     {
         _validator.addError(1, "R135", "", _validator.fillParams("Daca bifa_detinatie = 3, atunci contract_bursa trebuie sa existe", new Object[] {}));
     }
     
     //R136   Daca bifa_detinatie = 3, atunci doc_plata_bursa trebuie sa existe
     if ((_bifa_destinatie_f == 3) && _doc_plata_bursa == null)
     {
         _validator.addError(1, "R136", "", _validator.fillParams("Daca bifa_detinatie = 3, atunci doc_plata_bursa trebuie sa existe", new Object[] {}));
     }
     
     //R137   Daca bifa_detinatie = 3, atunci suma trebuie sa existe
    if ((_bifa_destinatie_f == 3) && _suma == null)
      {
          _validator.addError(1, "R137", "", _validator.fillParams("Daca bifa_detinatie = 3, atunci suma trebuie sa existe", new Object[] {}));
      }

    }

    //=====================================================================================================================
    public void initialization()
    {
        // Resets every value, including the numeric forms, so a bifa_destinatie left from an
        // earlier element cannot trigger the R133 to R137 rules for this one.
        _bifa_destinatie = null;
        _bifa_destinatie_f = 0;
        _bifa_destinatie_ok = false;
        _den_entitate = null;
        _den_entitate_ok = false;
        _cif_entitate = null;
        _cif_entitate_f = 0;
        _cif_entitate_ok = false;
        _cont_entitate = null;
        _cont_entitate_ok = false;
        _contract_bursa = null;
        _contract_bursa_ok = false;
        _doc_plata_bursa = null;
        _doc_plata_bursa_ok = false;
        _suma = null;
        _suma_f = 0;
        _suma_ok = false;
    }

}

/*
 * Validates a section of income from economic activity. checkTag reads the attributes from the
 * shared validator in a fixed order into string, parsed and flag fields, and aggregation checks
 * cross-field rules on them. One of those rules depends on a product count held by the validator.
 * initialization must run before each section to reset the fields and create a new product list.
 * aggregation reads correction flags from the parent D212 and records on it that this chapter was
 * present.
 */
package norlavan.v0;

import dec.DECConst;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/******************************************

 Venituri din activitati economice, cu sectiune de produse

 ******************************************/
public class Cap23 extends DataObjectRoot {
    public static final int TAG_COUNT = 1;
    public static final int ID_INT_CAP23 = 0;
    /**
     * This list of ProdusInfo entries is replaced with a new empty list on each initialization.
     */
    List<ProdusInfo> _prod;
    String _estan_forma_org;
    long _estan_forma_org_f;
    boolean _estan_forma_org_ok;
    String _estan_nr_contr;
    boolean _estan_nr_contr_ok;
    String _estan_data_contr;
    boolean _estan_data_contr_ok;
    String _estan_zile_scutire;
    long _estan_zile_scutire_f;
    boolean _estan_zile_scutire_ok;
    String _estan_judet_activ;
    boolean _estan_judet_activ_ok;
    String _estan_loc_activ;
    boolean _estan_loc_activ_ok;
    String _estan_incadrare_neimpoz;
    long _estan_incadrare_neimpoz_f;
    boolean _estan_incadrare_neimpoz_ok;
    /**
     * This is the parsed form of the contract date, declared apart from its string and flag.
     */
    Date _estan_data_contr_f;

    public Cap23(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator,parent,TAG_COUNT);
    }

    @Override
    public void checkTag(int idTag) {
        // Each read leaves its result in the validator's shared fields, so each value is copied
        // immediately after its call.
        startValidation(idTag);
        _estan_forma_org = _validator.nextAttributeInInterval(1L, 2L, "estan_forma_org",0,1,1);
        _estan_forma_org_f=_validator._integerValue;
        _estan_forma_org_ok=_validator._attributeOK;
        // The contract number is kept only as a string and a flag, with no parsed form.
        _estan_nr_contr = _validator.nextAttribute("estan_nr_contr", 15,4,0);
        _estan_nr_contr_ok=_validator._attributeOK;
        _estan_data_contr = _validator.nextAttribute("estan_data_contr",0,3,0);
        _estan_data_contr_f=_validator._dateValue;
        _estan_data_contr_ok=_validator._attributeOK;
        _estan_zile_scutire = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3, "estan_zile_scutire",0,1,0);
        _estan_zile_scutire_f=_validator._integerValue;
        _estan_zile_scutire_ok=_validator._attributeOK;
        // The county is checked against _params._judete, and only its string and flag are stored.
        _estan_judet_activ = _validator.nextAttributeInList(_params._judete, "estan_judet_activ", 256, 4, 1);
        _estan_judet_activ_ok=_validator._attributeOK;
        _estan_loc_activ = _validator.nextAttribute("estan_loc_activ",30,4,1);
        _estan_loc_activ_ok=_validator._attributeOK;
        _estan_incadrare_neimpoz = _validator.nextAttributeInInterval(0L, 1L, "estan_incadrare_neimpoz",0,1,1);
        _estan_incadrare_neimpoz_f=_validator._integerValue;
        _estan_incadrare_neimpoz_ok=_validator._attributeOK;
        endValidation(idTag);
    }

    @Override
    public void aggregation(int idTag)
    {
        // The cast assumes a D212 parent, and another parent type throws ClassCastException.
        D212 parentRoot = (D212) _parent;
        // declaratia rectificativa trebuie sa aiba bifa rectif2
        if (parentRoot._d_rec_f==1 && parentRoot._rectif2_f==0) {_validator.addError(1, "Rectif","", _validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 2 ( rectif2)"));}

        // R120
        if (_estan_forma_org_f ==2L && (_estan_nr_contr ==null || _estan_data_contr ==null ) )
        {
            // Organisation form 2 requires both the contract number and the contract date strings.
            _validator.addError(1
                    , "R120"
                    , ""
                    , _validator.fillParams("Daca estan_forma_org=2 atunci estan_nr_contr <>null si estan_data_ctr<>null"));
        }

        //R122
        if (_estan_zile_scutire_f > 365)
        {
            // An exemption above 365 days is reported.
            _validator.addError(1
                    , "R122"
                    , ""
                    , _validator.fillParams("estan_zile_scutire trebuie sa fie mai mic decat 366"));
        }
        // R126
        if (_validator._cntProduse==0 && _estan_forma_org_f==1L)
        {
            // _cntProduse belongs to the validator, not to this object. When it is 0 and the
            // organisation form is 1, an error is raised that quotes the count.
            _validator.addError(1
                    , "R126"
                    , ""
                    , _validator.fillParams("Daca estan_forma_org=1 atunci sectiunea de produse trebuie sa aiba minim o aparitie (@0@)", new Object[]{Long.toString(_validator._cntProduse)}));
        }

        // This sets the presence marker to 1 rather than incrementing it.
        parentRoot.nr_cap23=1;
    }

    public void initialization()
    {
        // A new list is created so that products from an earlier section are not carried into this
        // one.
        _prod=new ArrayList<>();
        _estan_forma_org = null;
        _estan_forma_org_f = 0;
        _estan_forma_org_ok = false;
        _estan_nr_contr = null;
        _estan_nr_contr_ok = false;
        _estan_data_contr = null;
        _estan_data_contr_ok = false;
        _estan_zile_scutire = null;
        _estan_zile_scutire_f = 0;
        _estan_zile_scutire_ok = false;
        _estan_judet_activ = null;
        _estan_judet_activ_ok = false;
        _estan_loc_activ = null;
        _estan_loc_activ_ok = false;
        _estan_incadrare_neimpoz = null;
        _estan_incadrare_neimpoz_f = 0;
        _estan_incadrare_neimpoz_ok = false;
        _estan_data_contr_f = null;
    }
};

/*
 * Validates and cross-checks one chapter-23 record whose eight attributes are each kept as raw
 * text, an optional parsed value and a validity flag. checkTag reads them in a fixed order between
 * startValidation and endValidation, copying the validator's parsed value and flag after each
 * read. aggregation then marks the chapter as present on the parent D212 and reports rule errors
 * through the validator. It also checks that the pair of contract date and contract number does
 * not repeat, using a list kept on the parent. initialization clears all fields and creates a new
 * empty _prod list.
 */
package norlavan.v2;

import dec.DECConst;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Inherits _validator and _parent from DataObjectRoot. TAG_COUNT of 1 means a single tag, at index
 * ID_INT_CAP23.
 */
public class Cap23 extends DataObjectRoot
{
    public static final int TAG_COUNT = 1;
    public static final int ID_INT_CAP23 = 0;

    // variabile membri (atribute)

    List<ProdusInfo_v1> _prod;

    /**
     * Same triple layout as chapter 22: raw text, which is null when absent, a parsed long or Date
     * where one exists, and the validator's _ok flag.
     */
    String  _estan_forma_org; long _estan_forma_org_f;     boolean _estan_forma_org_ok;
    String  _estan_nr_contr;                                boolean _estan_nr_contr_ok;
    String  _estan_data_contr       ; Date  _estan_data_contr_f;    boolean _estan_data_contr_ok;
    String  _estan_zile_scutire     ; long  _estan_zile_scutire_f   ; boolean _estan_zile_scutire_ok;
    String  _estan_judet_activ      ;                                 boolean _estan_judet_activ_ok;
    String  _estan_loc_activ        ;                                 boolean _estan_loc_activ_ok;
    String  _estan_incadrare_neimpoz; long  _estan_incadrare_neimpoz_f; boolean _estan_incadrare_neimpoz_ok;
    String  _estan_venit_distribuit; long _estan_venit_distribuit_f;boolean _estan_venit_distribuit_ok;

    // constructor
    public Cap23( ValidatorImpl validator, DataObjectRoot parent )
    {
        super( validator, parent, TAG_COUNT );
    }

    /*--------------------------------------------------------------
       Functia de validare a valorilor din tag-ul curent.
      -------------------------------------------------------------- */
    @Override
    public void checkTag( int idTag )
    {
        // punem pointerul _pos la inceputul datelor tagului curent [idTag].
        startValidation( idTag );

        // pentru fiecare atribut extragem valoarea si efectuam validarile necesare

        _estan_forma_org       = _validator.nextAttributeInInterval( 1L, 2L,              "estan_forma_org" , 0, 1, 1 );
        // The parsed value and the flag are copied straight after each call, before the next
        // attribute read sets the shared validator fields again.
        _estan_forma_org_f     = _validator._integerValue; _estan_forma_org_ok     = _validator._attributeOK;
        // Contract number and date stay as raw text for the null tests of R176 and R177 and for
        // the uniqueness key. The date is also parsed into a Date.
        _estan_nr_contr        = _validator.nextAttribute          (          "estan_nr_contr" , 15, 4, 0 );
                                                                                         _estan_nr_contr_ok     = _validator._attributeOK;
        _estan_data_contr      = _validator.nextAttribute          (          "estan_data_contr" ,  0, 3, 0 );
        _estan_data_contr_f    = _validator._dateValue; _estan_data_contr_ok   = _validator._attributeOK;
        _estan_zile_scutire    = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_3,   "estan_zile_scutire" , 0, 1, 0 );
        _estan_zile_scutire_f  = _validator._integerValue; _estan_zile_scutire_ok = _validator._attributeOK;
        // judet_activ and loc_activ are kept only as text with their flags; no rule in aggregation
        // reads them.
        _estan_judet_activ     = _validator.nextAttribute          (          "estan_judet_activ" ,  2, 4, 1 );
                                                                                         _estan_judet_activ_ok  = _validator._attributeOK;
        _estan_loc_activ       = _validator.nextAttribute          (          "estan_loc_activ" , 30, 4, 1 );
                                                                                         _estan_loc_activ_ok    = _validator._attributeOK;
        // incadrare_neimpoz accepts only 0 or 1.
        _estan_incadrare_neimpoz = _validator.nextAttributeInInterval( 0L, 1L,            "estan_incadrare_neimpoz" , 0, 1, 0 );
        _estan_incadrare_neimpoz_f = _validator._integerValue; _estan_incadrare_neimpoz_ok = _validator._attributeOK;
        _estan_venit_distribuit = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "estan_venit_distribuit" , 0, 1, 0 );
        _estan_venit_distribuit_f = _validator._integerValue; _estan_venit_distribuit_ok = _validator._attributeOK;

        // s-a terminat de procesat tagul curent; punem pointerul _pos la sfarsitul datelor tagului.
        endValidation( idTag );
    }

    /*--------------------------------------------------------------
       "Agregarea" datelor.
      -------------------------------------------------------------- */
    @Override
    public void aggregation(int idTag)
    {
        // acceper la valorile agregate ale fisierului
        D212 major = (D212)_parent;


        // exemplu de agregare a datelor
        major.nr_cap23 = 1;

        // ---------------------------

        {
            // Same rectification check as in chapter 22, raised once for each chapter-23 record
            // whose parent has _d_rec_f 1 and _rectif2_f 0.
            if ((major._d_rec_f == 1) && (major._rectif2_f == 0)) {
                String errorMsg = "Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 2 ( rectif2)";
                _validator.addError(1, "Rectif", "", _validator.fillParams(errorMsg));
            }
        }

        // R176
        if ((_estan_forma_org_f == 2) && (_estan_nr_contr == null))
        {
            // R176 and R181: forma_org 2 requires both a contract number and venit_distribuit.
            // With forma_org 1 neither is required.
            String errorMsg = "Daca estan_forma_org= 2, atunci estan_nr_contr trebuie sa existe";
            _validator.addError(1, "R176", "", _validator.fillParams(errorMsg));
        }

        // R177
        if ((_estan_nr_contr != null) && (_estan_data_contr == null))
        {
            // R177 needs a date once a number is given. A date given without a number raises
            // nothing here.
            String errorMsg = "Daca estan_nr_contr <> null  atunci si estan_data_contr trebuie sa existe";
            _validator.addError(1, "R177", "", _validator.fillParams(errorMsg));
        }

        // R181
        if ((_estan_forma_org_f == 2) && (_estan_venit_distribuit == null))
        {
            String errorMsg = "Daca estan_forma_org = 2  atunci si estan_venit_distribuit trebuie sa existe";
            _validator.addError(1, "R181", "", _validator.fillParams(errorMsg));
        }

        // RUnicitate a perechii (_estan_data_contr,_estan_nr_contr)
        if ((_estan_data_contr != null) && (_estan_nr_contr != null)) {

            // formam o chie din concantenarea mai multor campuri, desigur, trednd cont de tipul lor
            String chie = _estan_data_contr + "|" + _estan_nr_contr;

            // The key is the raw date text, a bar and the contract number, kept on the parent for
            // all chapter-23 records of the same D212. The first record adds it, a later one with
            // the same pair is reported, and the key is not stored twice.
            if (major._listaPerechiEstanUnicitate.contains(chie)) {
                // dubla aparitie ...
                String errorMsg = "ERR \u2013 nu puteti avea mai multe aparitii pentru perechea (estan_data_contr + estan_nr_contr)";
                // The parameters fill @0@ with the date text and @1@ with the contract number.
                _validator.addError(1, "RUnicitate", errorMsg,
                        _validator.fillParams("perechea (estan_data_contr (@0@), estan_nr_contr (@1@)) nu este unica",
                                new Object[] {_estan_data_contr,_estan_nr_contr}));
            } else
                // "salvam" chia pentru a fi luata in calcul la urmatoarea aparitie a capitolului
                major._listaPerechiEstanUnicitate.add(chie);

        }
    }

    @Override
    public void initialization()
    {
        // _prod gets a new empty list each time initialization runs.
        _prod                    = new ArrayList<ProdusInfo_v1>();

        // The remaining fields return to null text, zero or null parsed value and a false flag.
        _estan_forma_org         = null; _estan_forma_org_f          = 0;            _estan_forma_org_ok             = false;
        _estan_nr_contr          = null;                                             _estan_nr_contr_ok              = false;
        _estan_data_contr        = null; _estan_data_contr_f         = null;         _estan_data_contr_ok            = false;
        _estan_zile_scutire      = null; _estan_zile_scutire_f       = 0;            _estan_zile_scutire_ok          = false;
        _estan_judet_activ       = null;                                             _estan_judet_activ_ok           = false;
        _estan_loc_activ         = null;                                             _estan_loc_activ_ok             = false;
        _estan_incadrare_neimpoz = null; _estan_incadrare_neimpoz_f  = 0;            _estan_incadrare_neimpoz_ok     = false;
        _estan_venit_distribuit  = null; _estan_venit_distribuit_f   = 0;            _estan_venit_distribuit_ok      = false;
    }
}

/*
 * Validates one record element of the declaration. checkTag reads its attributes in a fixed order
 * through the shared validator, copying each raw string, parsed number or date, and validity flag
 * into fields, and checks each cross-field rule as soon as its operands are read. Breaches are
 * reported through addError with a rule code. Two derived checks recompute the expected net income
 * and loss from venit_brut and chelt_deduc and compare them with the declared values. aggregation
 * then pushes per-record facts into the parent D212, and initialization clears the fields to empty
 * values.
 */
package norlavan.v0;

import dec.DECConst;

import java.util.Date;

public class Cap11 extends DataObjectRoot
{
    /**
     * Tag count handed to the DataObjectRoot constructor.
     */
    public static final int TAG_COUNT = 1;
    public static final int ID_INT_CAP11    = 0;
    /**
     * Each attribute keeps up to three fields: the raw string, which the rules test against null
     * for presence, its parsed value with suffix _f, and its validity flag with suffix _ok.
     */
    String _scutire;                                  long _scutire_f; boolean _scutire_ok;
    String _reg;                                      long _reg_f;     boolean _reg_ok;
    String _categ_venit;                              long _categ_venit_f; boolean _categ_venit_ok;
    String _det_ven_net;                              long _det_ven_net_f; boolean _det_ven_net_ok;
    String _forma_org;                                long _forma_org_f; boolean _forma_org_ok;
    String _caen;                                     long _caen_f; boolean _caen_ok;
    String _descriere_sediu_bun;                                    boolean _descriere_sediu_bun_ok;
    String _nr_doc_autoriz;                                         boolean _nr_doc_autoriz_ok;
    String _data_doc_autoriz;                         Date _data_doc_autoriz_f; boolean _data_doc_autoriz_ok;
    String _data_incep; boolean _data_incep_ok;       Date _data_incep_f;
    String _data_sf;                                  boolean _data_sf_ok; Date _data_sf_f;
    String _nr_zile_scutite;                          long _nr_zile_scutite_f; boolean _nr_zile_scutite_ok;
    String _cif_orgJN;                                long _cif_orgJN_f; boolean _cif_orgJN_ok;
    String _den_orgJN;                                boolean _den_orgJN_ok;
    String _venit_brut;                               long _venit_brut_f; boolean _venit_brut_ok;
    String _chelt_deduc;                              long _chelt_deduc_f; boolean _chelt_deduc_ok;
    String _venit_net_anual;                          long _venit_net_anual_f; boolean _venit_net_anual_ok;
    String _id_decl;                                  long _id_decl_f; boolean _id_decl_ok;
    String _venit_net_Rsursa;                         long _venit_net_Rsursa_f; boolean _venit_net_Rsursa_ok;
    String _castig;                                   long _castig_f; boolean _castig_ok;
    String _pierdere;                                 long _pierdere_f; boolean _pierdere_ok;

    public Cap11(ValidatorImpl validator, DataObjectRoot parent)
    {
        super(validator,parent, TAG_COUNT);
    }
    
    /**
     * Order matters here: each rule runs right after the attributes it uses are read. Each _f and
     * _ok copy must directly follow its own read, because the validator holds only the latest
     * result in _integerValue, _dateValue and _attributeOK. Rules compare the _f values even when
     * an attribute was absent or invalid.
     */
    @Override
    public void checkTag(int i)
    {   
        // Paired with endValidation(i) as the last step of the method.
        startValidation(i);
        _scutire = _validator.nextAttributeInInterval(0L, 1L, "scutire",0,1,1);
        _scutire_f = _validator._integerValue;
        _scutire_ok = _validator._attributeOK;
        _reg = _validator.nextAttributeInInterval(0L, 1L, "reg",0,1,1);
        _reg_f = _validator._integerValue;
        _reg_ok = _validator._attributeOK;
        // Allowed categories come from _params._categ_venit_type, and almost every later rule keys
        // off _categ_venit_f.
        _categ_venit = _validator.nextAttributeInList(_params._categ_venit_type, "categ_venit",0,1,1);
        _categ_venit_f = _validator._integerValue;
        _categ_venit_ok = _validator._attributeOK;
        _det_ven_net = _validator.nextAttributeInInterval(1L, 3L, "det_ven_net",0,1,0);
        _det_ven_net_f = _validator._integerValue;
        _det_ven_net_ok = _validator._attributeOK;
        // R32a rejects det_ven_net 2 for these seven categories. For example, categ_venit 1001
        // with det_ven_net 2 is reported, while 1003 with 2 passes.
        if ((_categ_venit_f == 1001 || _categ_venit_f == 1002 || _categ_venit_f == 1004 || 
                _categ_venit_f == 1006 || _categ_venit_f == 1009 || _categ_venit_f == 1010 || 
                _categ_venit_f == 1011) && (_det_ven_net_f == 2 ))
        {
            _validator.addError(1, "R32a", "", _validator.fillParams("Pt categ_venit in (1001,1002,1004,1006,1009,1010,1011) atunci det_ven_net<>2", new Object[] { }));
        }
        // R32b rejects det_ven_net 3 for these eight categories, so 1001 can still use 3, which is
        // the combination R50b below lets through.
        if ((_categ_venit_f == 1002 || _categ_venit_f == 1003 || _categ_venit_f == 1004 || 
                _categ_venit_f == 1005 || _categ_venit_f == 1006 || _categ_venit_f == 1009  || 
                _categ_venit_f == 1010 || _categ_venit_f == 1011) && (_det_ven_net_f == 3 ))
        {
            _validator.addError(1, "R32b", "", _validator.fillParams("Pt categ_venit in (1002,1003,1004,1005,1006,1009,1010,1011) atunci det_ven_net<>3", new Object[] { }));
        }
        _forma_org = _validator.nextAttributeInInterval(1L, 4L, "forma_org",0,1,0);
        _forma_org_f = _validator._integerValue;
        _forma_org_ok = _validator._attributeOK;
        // forma_org must be present for this group (R33a) and absent for every other category
        // (R33b). Presence is tested on the raw string, not on the parsed value.
        if (_categ_venit_f == 1001 || _categ_venit_f == 1002 || _categ_venit_f == 1003 || 
                _categ_venit_f == 1009 || _categ_venit_f == 1009 || _categ_venit_f == 1010 || 
                _categ_venit_f == 1011)
        {
            if (_forma_org == null) 
                _validator.addError(1, "R33a", "", _validator.fillParams("Pt categ_venit in (1001,1002,1003,1009,1010,1011) atunci forma_org<>null", new Object[] { }));
        } else 
            if(_forma_org != null) 
                _validator.addError(1, "R33b", "", _validator.fillParams("Pt categ_venit not in (1001,1002,1003,1009,1010,1011) atunci forma_org=null", new Object[] { }));
        // CAEN codes are checked against _params._caenList, and R34 then requires a code for 1001,
        // 1002 and 1009 to 1011.
        _caen = _validator.nextAttributeInList(_params._caenList, "caen",256,4,0);
        _caen_f = _validator._integerValue;
        _caen_ok = _validator._attributeOK;
        if ((_categ_venit_f == 1001 || _categ_venit_f == 1002 || _categ_venit_f == 1009 || 
                _categ_venit_f == 1010 || _categ_venit_f == 1011) && (_caen == null))
        {
            _validator.addError(1, "R34", "", _validator.fillParams("Pt categ_venit not in (1001,1002,1009,1010,1011) atunci caen<>null", new Object[] { }));
        }
        _descriere_sediu_bun = _validator.nextAttribute( "descriere_sediu_bun",250,4,0);
        _descriere_sediu_bun_ok = _validator._attributeOK;
        _nr_doc_autoriz = _validator.nextAttribute( "nr_doc_autoriz",15,4,0);
        _nr_doc_autoriz_ok = _validator._attributeOK;
        // Dates are read as plain attributes, and the parsed Date is taken from _dateValue.
        _data_doc_autoriz = _validator.nextAttribute( "data_doc_autoriz",0,3,0);
        _data_doc_autoriz_f = _validator._dateValue;
        _data_doc_autoriz_ok = _validator._attributeOK;
        _data_incep = _validator.nextAttribute( "data_incep",0,3,0);
        _data_incep_ok = _validator._attributeOK;
        _data_incep_f = _validator._dateValue;
        _data_sf = _validator.nextAttribute( "data_sf",0,3,0);
        _data_sf_ok = _validator._attributeOK;
        _data_sf_f = _validator._dateValue;
        // R39 runs only when both date strings are present and fires when the end date is strictly
        // earlier than the start, so equal dates pass.
        if ((_data_incep != null) && (_data_sf != null) && ((_data_sf_f).before(_data_incep_f)))
        {
          _validator.addError(1, "R39", "", _validator.fillParams("Data sfarsit nu poate fi anterioara datei de sfarsit", new Object[] { }));
        }
        _nr_zile_scutite = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3, "nr_zile_scutite",0,1,0);
        _nr_zile_scutite_f = _validator._integerValue;
        _nr_zile_scutite_ok = _validator._attributeOK;
        // R41 allows nr_zile_scutite only for 1001 to 1003 and 1009 to 1011. R41b below caps the
        // parsed count at 366 independently of the category.
        if (!(_categ_venit_f == 1001 || _categ_venit_f == 1002 || _categ_venit_f == 1003 ||
                _categ_venit_f == 1009 || _categ_venit_f == 1010 || _categ_venit_f == 1011 ) && (_nr_zile_scutite != null) )
        {
            _validator.addError(1, "R41", "", _validator.fillParams("Pt categ_venit not in (1001,1002,1003,1009,1010,1011) atunci nr_zile_scutite=null", new Object[] { }));
        }
        if (_nr_zile_scutite_f > 366)
        {
            _validator.addError(1, "R41b", "", _validator.fillParams("nr_zile_scutite nu  poate fi mai mare decat 366", new Object[] { }));
        }
        // The fiscal code goes through the CIF-specific reader, and its numeric form is taken from
        // _integerValue.
        _cif_orgJN = _validator.nextAttributeAsCif( "cif_orgJN",0);
        _cif_orgJN_f = _validator._integerValue;
        _cif_orgJN_ok = _validator._attributeOK;
        _den_orgJN = _validator.nextAttribute( "den_orgJN",200,4,0);
        _den_orgJN_ok = _validator._attributeOK;
        _venit_brut = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "venit_brut",0,1,1);
        _venit_brut_f = _validator._integerValue;
        _venit_brut_ok = _validator._attributeOK;
        // In R46a, && binds tighter than ||, so the category part means 1001 to 1006 or 1009 to
        // 1011. For example, det_ven_net 1, categ 1004, forma_org 2 and venit_brut 500 is
        // reported. R46b and R46c below also force venit_brut to zero in their cases.
        if (_det_ven_net_f == 1 && (_categ_venit_f > 1000 && _categ_venit_f < 1007 || 
                _categ_venit_f == 1009 || _categ_venit_f == 1010 || _categ_venit_f == 1011) &&
                (_forma_org_f == 2 || _forma_org_f == 3) && (_venit_brut_f > 0))
        {

            _validator.addError(1, "R46a", "", _validator.fillParams("Pt categ_venit in (1001,1002,1003,1004,1005,1006,1009,1010,1011) si det_ven_net=1 si forma_org=2 sau forma_org=3 atunci venit_brut=0", new Object[] { }));
        }
        if ((_det_ven_net_f == 3) && (_venit_brut_f > 0))
        {
            _validator.addError(1, "R46b", "", _validator.fillParams("Pt  det_ven_net=3 atunci venit_brut=0", new Object[] { }));
        }
        if ((_categ_venit_f == 1012) && (_venit_brut_f > 0))
        {
            _validator.addError(1, "R46c", "", _validator.fillParams("Pt categ_venit = 1012 atunci venit_brut=0", new Object[] { }));
        }
        _chelt_deduc = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "chelt_deduc",0,1,1);
        _chelt_deduc_f = _validator._integerValue;
        _chelt_deduc_ok = _validator._attributeOK;
        // R47a to R47c mirror R46a to R46c for chelt_deduc, and R47c also covers 1013.
        if (_det_ven_net_f == 1 && (_categ_venit_f > 1000 && _categ_venit_f < 1007 || 
                _categ_venit_f == 1009 || _categ_venit_f == 1010 || _categ_venit_f == 1011) &&
                (_forma_org_f == 2 || _forma_org_f == 3) && (_chelt_deduc_f > 0))
        {
            _validator.addError(1, "R47a", "", _validator.fillParams("Pt categ_venit in (1001,1002,1003,1004,1005,1006,1009,1010,1011) si det_ven_net=1 si forma_org=2 sau forma_org=3 atunci chelt_deduc=0", new Object[] { }));
        }
        if ((_det_ven_net_f == 3) && (_chelt_deduc_f > 0))
        {
            _validator.addError(1, "R47b", "", _validator.fillParams("Pt  det_ven_net=3 atunci chelt_deduc=0", new Object[] { }));
        }
        if (((_categ_venit_f == 1012) || (_categ_venit_f == 1013)) && (_chelt_deduc_f > 0))
        {
            _validator.addError(1, "R47c", "", _validator.fillParams("Pt categ_venit in (1012,1013) atunci chelt_deduc=0", new Object[] { }));
        }
        // Under R47d, expenses must equal 40 percent of gross, rounded with Math.round. venit_brut
        // 1001 gives 400.4, so 400 is expected, and 1004 gives 401.6, so 402 is expected.
        if ((_det_ven_net_f == 2) && ((_categ_venit_f == 1003) || (_categ_venit_f == 1005))
        && (_chelt_deduc_f != Math.round(0.40*_venit_brut_f)))
        {
            _validator.addError(1, "R47d", "", _validator.fillParams("Pt det_ven_net=2 si categ_venit in (1003,1005) atunci chelt_deduc=Round(0.4*venit_brut)", new Object[] { }));
        }
        _venit_net_anual = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "venit_net_anual",0,1,1);
        _venit_net_anual_f = _validator._integerValue;
        _venit_net_anual_ok = _validator._attributeOK;
        // suma is the expected net income, and -1 means no check. The condition is the negation of
        // the R46a/R47a case, so suma stays -1 only for categories 1001 to 1006 or 1009 to 1011
        // with det_ven_net 1 and forma_org 2 or 3.
        long suma = -1;
        if ((((_categ_venit_f < 1001) || (_categ_venit_f > 1006)) && 
                ((_categ_venit_f <= 1008) || (_categ_venit_f >= 1012))) || 
                        (_det_ven_net_f != 1) || ((_forma_org_f != 2) && (_forma_org_f != 3)))
        {
            // Net income is gross minus expenses, floored at zero: 5000 and 2000 give 3000, and
            // 1000 and 1500 give 0.
            if ((_venit_brut_f > _chelt_deduc_f)) suma = _venit_brut_f - _chelt_deduc_f;
            else suma = 0;
        }
        // 1012 and 1013 always expect zero net income, overriding both the -1 and the subtraction.
        if (_categ_venit_f == 1012 || _categ_venit_f == 1013) suma=0;
        // R48 compares only when suma was set, and its message carries both the declared and the
        // computed amounts.
        if ((_venit_net_anual_f != suma) && (suma >=0))
        {
            _validator.addError(1, "R48", "", _validator.fillParams("venit_net_anual(@0@) diferit de suma calculata (@1@)", new Object[] { Long.toString(_venit_net_anual_f), Long.toString(suma) }));
        }
        _id_decl = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "id_decl",0,1,0);
        _id_decl_f = _validator._integerValue;
        _id_decl_ok = _validator._attributeOK;
        _venit_net_Rsursa = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "venit_net_Rsursa",0,1,1);
        _venit_net_Rsursa_f = _validator._integerValue;
        _venit_net_Rsursa_ok = _validator._attributeOK;
        // R49 allows a positive venit_net_Rsursa only when det_ven_net is 3, forma_org is 1 or
        // categ_venit is 1003.
        if ((_det_ven_net_f != 3) && (_forma_org_f != 1) && (_categ_venit_f != 1003))
        {
            if (_venit_net_Rsursa_f > 0)
            {
                _validator.addError(1, "R49", "", _validator.fillParams("Pt det_ven_net<>3 si forma_org<>1 si categ_venit<>1003 atunci venit_net_Rsursa(@0@) =0", new Object[] { Long.toString(_venit_net_Rsursa_f) }));
            }
        }
        _castig = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "castig",0,1,1);
        _castig_f = _validator._integerValue;
        _castig_ok = _validator._attributeOK;
        _pierdere = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "pierdere",0,1,1);
        _pierdere_f = _validator._integerValue;
        _pierdere_ok = _validator._attributeOK;
        // R50b allows a positive castig only for 1012, or for 1001 with det_ven_net 3. For 1001
        // with det_ven_net 3 both sides of || are false and the record passes, while 1001 with
        // det_ven_net 1 is reported.
        if (((_categ_venit_f != 1012) && (_categ_venit_f != 1001) || (_categ_venit_f == 1001) && (_det_ven_net_f != 3))
                && (_castig_f > 0))
        {
            _validator.addError(1, "R50b", "", _validator.fillParams("Pt (categ_venit not in (1001,1012) sau (categ_venit=1001 si det_ven_net<>3)  atunci castig=0", new Object[] { }));
        }
        if ((_castig_f > 0) && (_pierdere_f > 0))
        {
            _validator.addError(1, "R50a", "", _validator.fillParams("pierdere si castig nu pot fi simultan > 0", new Object[] { }));
        }
        // computed loss; stays negative when no check applies
        long sumaPierdere = -1;
        // R51.2 is checked separately from, and before, the computed-loss comparison.
        if (_pierdere_f > 0)
            if (_venit_net_anual_f > 0)
                _validator.addError(1, "R51.2", "", _validator.fillParams("pierdere si venit net anual nu pot fi simultan > 0", new Object[] { }));
        // Expected loss is computed only for categories 1001 to 1006 and 1009 to 1011. Outside
        // them sumaPierdere stays -1, except for 1013 below.
        if (((_categ_venit_f >= 1001) && (_categ_venit_f <= 1006)) || ((_categ_venit_f >= 1009) && 
                (_categ_venit_f <= 1011)))
        {
            // forma_org 2 or 3 leaves the loss check off for the whole group.
            if ((_forma_org_f == 2) || (_forma_org_f == 3))
            {
                sumaPierdere = -1;
            } else 
                if ((((_categ_venit_f >= 1001) && (_categ_venit_f <= 1003)) || 
            ((_categ_venit_f >= 1009) && (_categ_venit_f <= 1011))) && 
                    (_det_ven_net_f == 1))
                {
                    if ((_venit_brut_f < _chelt_deduc_f)) sumaPierdere = _chelt_deduc_f - _venit_brut_f;
                    else sumaPierdere = 0;
                } else 
                    if (_det_ven_net_f != 3)
                    {
                        if ((_venit_brut_f < _chelt_deduc_f)) sumaPierdere = _chelt_deduc_f - _venit_brut_f;
                        else sumaPierdere = 0;
                    }
        }
        // 1013 always expects zero loss, even though it lies outside the range above.
        if (_categ_venit_f == 1013) sumaPierdere = 0;
        // R51 fires only when a non-negative expected loss was computed.
        if ((_pierdere_f != sumaPierdere) && (sumaPierdere >=0))
        {
            _validator.addError(1, "R51", "", _validator.fillParams("pierdere(@0@) diferita de suma calculata (@1@) ", new Object[] { Long.toString(_pierdere_f), Long.toString(sumaPierdere) }));
        }
        endValidation(i);
    }
    
    @Override
    public void aggregation(int i)
    {
        // _parent must be a D212, or this cast throws ClassCastException. The method counts 1003
        // records in is1003 and reports Rectif when the parent's _d_rec_f is 1 but _rectif1_f is
        // 0.
        D212 the212 = (D212)_parent;
        if (_categ_venit_f == 1003) the212.is1003++;
        if ((the212._d_rec_f == 1 && (the212._rectif1_f == 0)))
        {
            _validator.addError(1, "Rectif", "", _validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a"
                    + " capitolului 1 ( rectif1)", new Object[]{}));
        }
        // Assigned rather than incremented, so nr_cap11 marks presence, not a count.
        the212.nr_cap11 = 1;
    }
    
    @Override
    public void initialization()
    {
        // Resets each raw string to null, each numeric value to 0 and each flag to false.
        _scutire = null; _scutire_f = 0; _scutire_ok = false;
        _reg = null; _reg_f = 0; _reg_ok = false;
        _categ_venit = null; _categ_venit_f = 0; _categ_venit_ok = false;
        _det_ven_net = null; _det_ven_net_f = 0; _det_ven_net_ok = false;
        _forma_org = null; _forma_org_f = 0; _forma_org_ok = false;
        _caen = null; _caen_f = 0; _caen_ok = false;
        _descriere_sediu_bun = null;  _descriere_sediu_bun_ok = false;
        _nr_doc_autoriz = null;  _nr_doc_autoriz_ok = false;
        _data_doc_autoriz = null;  _data_doc_autoriz_ok = false;
        _data_incep = null;  _data_incep_ok = false;
        _data_sf = null;  _data_sf_ok = false;
        _nr_zile_scutite = null; _nr_zile_scutite_f = 0; _nr_zile_scutite_ok = false;
        _cif_orgJN = null; _cif_orgJN_f = 0; _cif_orgJN_ok = false;
        _den_orgJN = null;  _den_orgJN_ok = false;
        _venit_brut = null; _venit_brut_f = 0; _venit_brut_ok = false;
        _chelt_deduc = null; _chelt_deduc_f = 0; _chelt_deduc_ok = false;
        _venit_net_anual = null; _venit_net_anual_f = 0; _venit_net_anual_ok = false;
        _id_decl = null; _id_decl_f = 0; _id_decl_ok = false;
        _venit_net_Rsursa = null; _venit_net_Rsursa_f = 0; _venit_net_Rsursa_ok = false;
        _castig = null; _castig_f = 0; _castig_ok = false;
        _pierdere = null; _pierdere_f = 0; _pierdere_ok = false;
    }
}

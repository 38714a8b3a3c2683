/*
 * Reads one tag's attributes through the shared validator and keeps each one three ways: the raw
 * text, a parsed value and a status flag. It then checks those values against each other and
 * against the parent D212 record. checkTag must run before aggregation, because aggregation only
 * reads the fields that checkTag fills. aggregation also adds str_dif_impozit_datorat into the
 * parent's running total and reports each broken rule through addError. initialization clears
 * every field so that a reused instance starts empty.
 */
package norlavan.v1;

import dec.DECConst;

import java.util.Date;

/**
 * A tag object that holds one tag's validated attributes until aggregation runs against the D212
 * parent.
 */
public class Cap14 extends DataObjectRoot
{
    /**
     * Passed to the base constructor as the number of tags this object handles.
     */
    public static final int TAG_COUNT = 1;
    public static final int ID_INT_CAP14 = 0;
    // [0..1]
    String _str_stat_realiz_v;
    /**
     * Each attribute uses the same three fields: the String is null when the attribute is absent,
     * the _f field holds the parsed number or date, and _ok holds the validator's status for that
     * attribute.
     */
    boolean _str_stat_realiz_v_ok;
    // [0..1]
    String _str_categ_venit;
    long _str_categ_venit_f;
    boolean _str_categ_venit_ok;
    // [0..1]
    String _dubla_impunere;
    long _dubla_impunere_f;
    boolean _dubla_impunere_ok;
    // [0..1]
    String _str_data_incep;
    Date _str_data_incep_f;
    boolean _str_data_incep_ok;
    // [0..1]
    String _str_data_sf;
    Date _str_data_sf_f;
    boolean _str_data_sf_ok;
    // [0..1]
    String _str_venit_brut;
    long _str_venit_brut_f;
    boolean _str_venit_brut_ok;
    // [0..1]
    String _str_chelt_deduc;
    long _str_chelt_deduc_f;
    boolean _str_chelt_deduc_ok;
    // [0..1]
    String _str_venit_net_anual;
    long _str_venit_net_anual_f;
    boolean _str_venit_net_anual_ok;
    // [0..1]
    String _str_pierdere_anuala;
    long _str_pierdere_anuala_f;
    boolean _str_pierdere_anuala_ok;
    // [0..1]
    String _str_pierdere_precedenta;
    long _str_pierdere_precedenta_f;
    boolean _str_pierdere_precedenta_ok;
    // [0..1]
    String _str_venit_recalculat;
    long _str_venit_recalculat_f;
    boolean _str_venit_recalculat_ok;
    // [0..1]
    String _str_impozit_datorat_Ro;
    long _str_impozit_datorat_Ro_f;
    boolean _str_impozit_datorat_Ro_ok;
    // [0..1]
    String _str_impozit_platit;
    long _str_impozit_platit_f;
    boolean _str_impozit_platit_ok;
    // [0..1]
    String _str_credit_fiscal;
    long _str_credit_fiscal_f;
    boolean _str_credit_fiscal_ok;
    // [0..1]
    String _str_dif_impozit_datorat;
    long _str_dif_impozit_datorat_f;
    boolean _str_dif_impozit_datorat_ok;

    public Cap14(ValidatorImpl pValidator, DataObjectRoot pParent)
    {
        super(pValidator, pParent,TAG_COUNT);
    }


    //=====================================================================================================================
    public void checkTag(int pIntData)
    {
        // startValidation and endValidation bracket the attribute reads, and the reads run in a
        // fixed sequence between them.
        startValidation(pIntData);

        // [0..1] REQ=1
        _str_stat_realiz_v = _validator.nextAttributeInList(_params._nomenclatorTari, "str_stat_realiz_v", 256, 4, 1) ;
        // The validator exposes its parsed value and status through shared fields, so each one is
        // copied right after its own call, before the next call can change it. This value is
        // checked against the country list in _params, and the last argument matches the REQ=1
        // marker above.
        _str_stat_realiz_v_ok = _validator._attributeOK;

        // [0..1] REQ=1
        _str_categ_venit = _validator.nextAttributeInList(_params._str_categ_venit, "str_categ_venit", 0, 1, 1) ;
        // The category code kept here drives the 2012/2016 branches in aggregation.
        _str_categ_venit_f = _validator._integerValue;
        _str_categ_venit_ok = _validator._attributeOK;

        // [0..1] REQ=0
        _dubla_impunere = _validator.nextAttributeInInterval(1,2, "dubla_impunere", 0, 1, 0 );
        // Only 1 or 2 is accepted. aggregation tests for the value 2 in R133.
        _dubla_impunere_f = _validator._integerValue;
        _dubla_impunere_ok = _validator._attributeOK;

        // [0..1] REQ=0
        _str_data_incep = _validator.nextAttribute("str_data_incep", 0, 3, 0 );
        // Date attributes take their parsed value from _dateValue instead of _integerValue.
        _str_data_incep_f = _validator._dateValue;
        _str_data_incep_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _str_data_sf = _validator.nextAttribute("str_data_sf", 0, 3, 0);
        _str_data_sf_f = _validator._dateValue;
        _str_data_sf_ok = _validator._attributeOK;

        // [0..1] REQ=0
        _str_venit_brut = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "str_venit_brut", 0, 1, 0 );
        // This amount and all those below share the same DECConst interval bounds. Their _f values
        // are compared arithmetically in aggregation.
        _str_venit_brut_f = _validator._integerValue;
        _str_venit_brut_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _str_chelt_deduc = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "str_chelt_deduc", 0, 1, 0 );
        _str_chelt_deduc_f = _validator._integerValue;
        _str_chelt_deduc_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _str_venit_net_anual = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15,"str_venit_net_anual", 0, 1, 0 );
        _str_venit_net_anual_f = _validator._integerValue;
        _str_venit_net_anual_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _str_pierdere_anuala = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15,"str_pierdere_anuala", 0, 1, 0 );
        _str_pierdere_anuala_f = _validator._integerValue;
        _str_pierdere_anuala_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _str_pierdere_precedenta = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15,"str_pierdere_precedenta", 0, 1, 0 );
        _str_pierdere_precedenta_f = _validator._integerValue;
        _str_pierdere_precedenta_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _str_venit_recalculat = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15,"str_venit_recalculat", 0, 1, 0 );
        _str_venit_recalculat_f = _validator._integerValue;
        _str_venit_recalculat_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _str_impozit_datorat_Ro = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15,"str_impozit_datorat_Ro", 0, 1, 0 );
        _str_impozit_datorat_Ro_f = _validator._integerValue;
        _str_impozit_datorat_Ro_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _str_impozit_platit = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "str_impozit_platit", 0, 1, 0 );
        _str_impozit_platit_f = _validator._integerValue;
        _str_impozit_platit_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _str_credit_fiscal = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15,"str_credit_fiscal", 0, 1, 0 );
        _str_credit_fiscal_f = _validator._integerValue;
        _str_credit_fiscal_ok = _validator._attributeOK;
        
        // [0..1] REQ=0
        _str_dif_impozit_datorat = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15,"str_dif_impozit_datorat", 0, 1, 0 );
        _str_dif_impozit_datorat_f = _validator._integerValue;
        _str_dif_impozit_datorat_ok = _validator._attributeOK;

        // Closes the validation that startValidation opened for the same pIntData.
        endValidation(pIntData);
    }
    //=====================================================================================================================
    public void aggregation(int pIntData)
    {
        // The parent must be a D212, otherwise the cast throws ClassCastException.
        D212 root = (D212) _parent;

        // Flags the chapter as present. It is set to 1 rather than incremented, so it stays 1 for
        // several instances, while str_dif_impozit_datorat is summed into the parent across
        // instances.
        root.nr_cap14 = 1;
        
        if (root._d_rec_f == 1 && root._rectif1_f == 0)
        {
            // The check runs once per instance, so a rectifying declaration with this flag unset
            // gets one error for each such chapter.
            _validator.addError(1, "Rectif", "", _validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 1 ( rectif1)", new Object[] {}));
        }
        
     // Aggregarea totalurilor
        // str_dif_impozit_datorat
        root.str_dif_impozit_datorat += _str_dif_impozit_datorat_f;

        //checks
    //        check  data sfarsit cap14 >= data inceput cap14
        if (_str_data_incep != null && _str_data_sf !=null && _str_data_sf_f.before(_str_data_incep_f))
        {
            // Fires only when both dates are present and the end date falls strictly before the
            // start date. Equal dates pass.
            _validator.addError(1,
                                "R125",
                                "",
                                _validator.fillParams("Data sfarsit nu poate fi anterioara datei de inceput", new Object[] {}));
        }
        
        //R127     str_venit_brut  <> null<=> str_categ_venit <> (2012,2016)
        if ( _str_venit_brut != null && ( _str_categ_venit_f == 2012 ||  _str_categ_venit_f == 2016))
        {
            // Gross income must be absent for categories 2012 and 2016. The error message shows
            // the parsed amount.
            _validator.addError(1, "R127", "", _validator.fillParams("str_venit_brut (@0@) <> null <=> str_categ_venit <> (2012 || 2016)", 
            		new Object[] {Long.toString(_str_venit_brut_f)}));
        }
        
        //R128       str_chelt_deduc  <=> null<=> str_categ_venit = (2012,2016)
        if ( (_str_categ_venit_f == 2012 ||  _str_categ_venit_f == 2016) && _str_chelt_deduc   != null)
        {
            // The same category rule applies to deductible expenses, which must be absent for 2012
            // and 2016.
            _validator.addError(1, "R128", "", _validator.fillParams("str_chelt_deduc trebuie sa fie null pt str_categ_venit 2012 sau 2016", new Object[] {}));
        }
        
        //R129     	(daca (str_venit_brut - str_chelt_deduc > 0),str_venit_net_anual  = str_venit_brut - str_chelt_deduc  <=> str_categ_venit <> (2012,2016)
        if ((_str_categ_venit_f != 2012 &&  _str_categ_venit_f != 2016) && _str_venit_brut_f - _str_chelt_deduc_f > 0 && _str_venit_net_anual_f !=  _str_venit_brut_f - _str_chelt_deduc_f )
        {
            // Absent amounts count as 0 here because initialization leaves _f at 0. For example,
            // gross 1000 with deductions 300 requires net 700, and gross 1000 with no deductions
            // requires net 1000. When the difference is 0 or negative, nothing is checked.
            _validator.addError(1, "R129", "", _validator.fillParams("Daca str_categ_venit <> (2012 || 2016), atunci ( daca (str_venit_brut - str_chelt_deduc > 0),str_venit_net_anual = str_venit_brut - str_chelt_deduc", new Object[] {}));
        }
        
        // R129.1
        if ( _str_pierdere_anuala_f > 0 && _str_venit_net_anual != null)
        {
        // Raised when a positive annual loss is declared together with a net annual income.
        _validator.addError(1, "R129.1", "", _validator.fillParams("str_pierdere_anuala  (@0@) trebuie sa fie null pt str_venit_net_anual = null", new Object[] {}));
        }

        //	(daca (str_venit_brut - str_chelt_deduc > 0),str_venit_net_anual  = str_venit_brut - str_chelt_deduc  <=> str_categ_venit = 2016
        if ((_str_categ_venit_f == 2016) && _str_pierdere_anuala   != null && _str_venit_brut_f - _str_chelt_deduc_f > 0 && _str_venit_net_anual_f !=  _str_venit_brut_f - _str_chelt_deduc_f )
        {
            // Applies only to category 2016 when an annual loss is present, and repeats the same
            // net-income arithmetic. It is reported under the same R129 code and message.
            _validator.addError(1, "R129", "", _validator.fillParams("Daca str_categ_venit <> (2012 || 2016), atunci ( daca (str_venit_brut - str_chelt_deduc > 0),str_venit_net_anual = str_venit_brut - str_chelt_deduc", new Object[] {}));
        }
        
        // R132
        if (_str_venit_net_anual_f - _str_pierdere_precedenta_f > 0 && _str_venit_recalculat_f !=  _str_venit_net_anual_f - _str_pierdere_precedenta_f )
        {
            // Example: net 700 and previous loss 200 require a recalculated income of 500. If the
            // previous loss is 700 or more, the difference is not positive and no value is
            // required.
            _validator.addError(1, "R132", "", _validator.fillParams("(str_venit_recalculat  = str_venit_net_anual  - str_ pierdere_precedenta) <=> (str_venit_net_anual  - str_ pierdere_precedenta > 0", new Object[] {}));
        }
        
        //R133 Daca dubla_impunere = 2, atunci str_impozit_datorat_Ro = 0
        if ((_dubla_impunere_f == 2) && _str_impozit_datorat_Ro_f != 0)
        {
            // When dubla_impunere is 2, any nonzero Romanian tax due is an error. The offending
            // amount is included in the message.
            _validator.addError(1, "R133", "", _validator.fillParams("Daca dubla_impunere = 2, atunci str_impozit_datorat_Ro (@0@) = 0", new Object[]{Long.toString(_str_impozit_datorat_Ro_f)}));
        }
        
        //R136 str_dif_impozit_datorat  = str_impozit_datorat_Ro - str_credit_fiscal) <=> (str_impozit_datorat_Ro - str_credit_fiscal  > 0)
        if (_str_impozit_datorat_Ro_f - _str_credit_fiscal_f  > 0 && _str_dif_impozit_datorat_f != _str_impozit_datorat_Ro_f - _str_credit_fiscal_f )
        {
                // Example: tax due 150 and fiscal credit 40 require a difference of 110. If the
                // credit is 150 or more, the difference field is not checked.
                _validator.addError(1, "R136", "", _validator.fillParams("str_dif_impozit_datorat  = str_impozit_datorat_Ro - str_credit_fiscal) <=> (str_impozit_datorat_Ro - str_credit_fiscal  > 0)", new Object[]{}));
        }
    }

    //=====================================================================================================================
    public void initialization()
    {
        // Strings and dates go back to null, numbers to 0 and flags to false. This matters because
        // aggregation tests the raw strings for null and treats a 0 _f value as an absent amount.
        _str_stat_realiz_v = null;
        _str_stat_realiz_v_ok = false;
        _str_categ_venit = null;
        _str_categ_venit_f = 0;
        _str_categ_venit_ok = false;
        _dubla_impunere = null;
        _dubla_impunere_f = 0;
        _dubla_impunere_ok = false;
        _str_data_incep = null;
        _str_data_incep_f = null;
        _str_data_incep_ok = false;
        _str_data_sf = null;
        _str_data_sf_f = null;
        _str_data_sf_ok = false;
        _str_venit_brut = null;
        _str_venit_brut_f = 0;
        _str_venit_brut_ok = false;
        _str_chelt_deduc = null;
        _str_chelt_deduc_f = 0;
        _str_chelt_deduc_ok = false;
        _str_venit_net_anual = null;
        _str_venit_net_anual_f = 0;
        _str_venit_net_anual_ok = false;
        _str_pierdere_anuala = null;
        _str_pierdere_anuala_f = 0;
        _str_pierdere_anuala_ok = false;
        _str_pierdere_precedenta = null;
        _str_pierdere_precedenta_f = 0;
        _str_pierdere_precedenta_ok = false;
        _str_venit_recalculat = null;
        _str_venit_recalculat_f = 0;
        _str_venit_recalculat_ok = false;
        _str_impozit_datorat_Ro = null;
        _str_impozit_datorat_Ro_f = 0;
        _str_impozit_datorat_Ro_ok = false;
        _str_impozit_platit = null;
        _str_impozit_platit_f = 0;
        _str_impozit_platit_ok = false;
        _str_credit_fiscal = null;
        _str_credit_fiscal_f = 0;
        _str_credit_fiscal_ok = false;
        _str_dif_impozit_datorat = null;
        _str_dif_impozit_datorat_f = 0;
        _str_dif_impozit_datorat_ok = false;
    }

}

/*
 * Validates one section of income taxed by income norms. checkTag pulls its attributes from the
 * shared validator in a fixed order and caches each one's raw string, parsed number or date, and
 * ok flag in fields. aggregation then applies cross-field rules to those cached values and reports
 * each breach through addError. initialization resets every cached field, so it has to run before
 * checkTag for each new section, or values from the previous section would reach its rules.
 * aggregation also reads correction flags from the parent D212 and records on it that this chapter
 * was present.
 */
package norlavan.v0;

import dec.DECConst;

import java.util.Date;

/**
 * Venituri care se impun conform normelor de venit
 */
public class Cap22 extends DataObjectRoot {
    /**
     * One tag is handled, with id 0 (ID_INT_CAP22), and TAG_COUNT is passed to the superclass
     * constructor.
     */
    public static final  int TAG_COUNT = 1;
    public static final int ID_INT_CAP22 = 0;
    /**
     * Each attribute is kept as a triple: the raw string, which is null until read, its parsed
     * form (_f) and its validation flag (_ok). Rules test the string for presence and the _f value
     * for content.
     */
    String _estn_categ_venit;
    long _estn_categ_venit_f;
    boolean _estn_categ_venit_ok;
    String _estn_nr_camere;
    long _estn_nr_camere_f;
    boolean _estn_nr_camere_ok;
    String _estn_forma_org;
    long _estn_forma_org_f;
    boolean _estn_forma_org_ok;
    String _estn_caen;
    long _estn_caen_f;
    boolean _estn_caen_ok;
    String _estn_descriere_sediu_bun;
    long _estn_descriere_sediu_bun_f;
    boolean _estn_descriere_sediu_bun_ok;
    String _estn_nr_doc_autoriz;
    long _estn_nr_doc_autoriz_f;
    boolean _estn_nr_doc_autoriz_ok;
    String _estn_data_doc_autoriz;
    /**
     * The parsed Date forms of the three date attributes are grouped here and stay null until
     * checkTag stores them.
     */
    Date _estn_data_doc_autoriz_f;
    Date _estn_data_incep_f;
    Date _estn_data_sf_f;
    boolean _estn_data_doc_autoriz_ok;
    String _estn_data_incep;
    boolean _estn_data_incep_ok;
    String _estn_data_sf;
    boolean _estn_data_sf_ok;
    String _estn_nr_zile_scutite;
    long _estn_nr_zile_scutite_f;
    boolean _estn_nr_zile_scutite_ok;
    String _estn_norma_venit;
    long _estn_norma_venit_f;
    boolean _estn_norma_venit_ok;
    String _estn_ajustare;
    long _estn_ajustare_f;
    boolean _estn_ajustare_ok;
    String _estn_venit_net_anual;
    long _estn_venit_net_anual_f;
    boolean _estn_venit_net_anual_ok;
    String _estn_impozit;
    long _estn_impozit_f;
    boolean _estn_impozit_ok;
    String _estn_venit_impozit;
    long _estn_venit_impozit_f;
    boolean _estn_venit_impozit_ok;


    public Cap22(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator,parent,TAG_COUNT);
    }


    @Override
    public void checkTag(int idTag) {
        // startValidation and endValidation bracket the attribute reads for this tag.
        startValidation(idTag);
        // Each nextAttribute call leaves its parsed result in the validator's shared _integerValue
        // or _dateValue and in _attributeOK. These have to be copied right after the call, because
        // the next read overwrites them.
        _estn_categ_venit = _validator.nextAttributeInList(_params._categ_venit22_type, "estn_categ_venit",0,1,1);
        _estn_categ_venit_f=_validator._integerValue;
        _estn_categ_venit_ok=_validator._attributeOK;
        _estn_nr_camere = _validator.nextAttributeInInterval(1L, 5L, "estn_nr_camere",0,1,0);
        _estn_nr_camere_f=_validator._integerValue;
        _estn_nr_camere_ok=_validator._attributeOK;
        _estn_forma_org = _validator.nextAttributeInInterval(1L, 2L, "estn_forma_org",0,1,1);
        _estn_forma_org_f=_validator._integerValue;
        _estn_forma_org_ok=_validator._attributeOK;
        // The CAEN code is checked against _params._caenList, and its numeric form is kept as well
        // as the string.
        _estn_caen = _validator.nextAttributeInList(_params._caenList, "estn_caen",256,4,0);
        _estn_caen_f=_validator._integerValue;
        _estn_caen_ok=_validator._attributeOK;
        // The description has no parsed form, so only its string and flag are stored.
        _estn_descriere_sediu_bun = _validator.nextAttribute("estn_descriere_sediu_bun", 250,4,1);
        _estn_descriere_sediu_bun_ok=_validator._attributeOK;
        _estn_nr_doc_autoriz = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estn_nr_doc_autoriz",0,1,0);
        _estn_nr_doc_autoriz_f=_validator._integerValue;
        _estn_nr_doc_autoriz_ok=_validator._attributeOK;
        // The three date attributes copy _dateValue instead of _integerValue into their _f fields.
        _estn_data_doc_autoriz = _validator.nextAttribute("estn_data_doc_autoriz",0,3,0);
        _estn_data_doc_autoriz_f=_validator._dateValue;
        _estn_data_doc_autoriz_ok=_validator._attributeOK;
        _estn_data_incep = _validator.nextAttribute("estn_data_incep", 0,3,0);
        _estn_data_incep_f=_validator._dateValue;
        _estn_data_incep_ok=_validator._attributeOK;
        _estn_data_sf = _validator.nextAttribute("estn_data_sf", 0,3,0);
        _estn_data_sf_f=_validator._dateValue;
        _estn_data_sf_ok=_validator._attributeOK;
        _estn_nr_zile_scutite = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3, "estn_nr_zile_scutite",0,1,0);
        _estn_nr_zile_scutite_f=_validator._integerValue;
        _estn_nr_zile_scutite_ok=_validator._attributeOK;
        _estn_norma_venit = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estn_norma_venit",0,1,1);
        _estn_norma_venit_f=_validator._integerValue;
        _estn_norma_venit_ok=_validator._attributeOK;
        _estn_ajustare = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estn_ajustare",0,1,1);
        _estn_ajustare_f=_validator._integerValue;
        _estn_ajustare_ok=_validator._attributeOK;
        _estn_venit_net_anual = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estn_venit_net_anual",0,1,1);
        _estn_venit_net_anual_f=_validator._integerValue;
        _estn_venit_net_anual_ok=_validator._attributeOK;
        // venit_impozit is read before impozit, the reverse of their field order. The read
        // sequence is set by these calls, not by the declarations.
        _estn_venit_impozit = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estn_venit_impozit",0,1,1);
        _estn_venit_impozit_f=_validator._integerValue;
        _estn_venit_impozit_ok=_validator._attributeOK;
        _estn_impozit = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estn_impozit",0,1,1);
        _estn_impozit_f=_validator._integerValue;
        _estn_impozit_ok=_validator._attributeOK;
        endValidation(idTag);
    }

    @Override
    public void aggregation(int idTag)
    {
        // The cast assumes the parent is a D212; any other parent type throws ClassCastException
        // here.
        D212 parentRoot = (D212) _parent;
        // declaratia rectificativa trebuie sa aiba bifa rectif2
        if (parentRoot._d_rec_f==1 && parentRoot._rectif2_f==0) {_validator.addError(1, "Rectif","", _validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 2 ( rectif2)"));}

        //Rule 99
        if (_estn_categ_venit_f == 1006L && _estn_nr_camere_f == 0L)
        {
            // Category 1006 requires a nonzero room count, checked on the parsed value.
            _validator.addError(1
                            , "R99"
                            , ""
                            , _validator.fillParams("Daca estn_categ_venit=1006 atunci estn_nr_camere > 0"));
        }

        // Rule 102
        if (_estn_categ_venit_f == 1001L && _estn_caen==null)
        {
            // Presence is tested on the raw string, not on its parsed value.
            _validator.addError(1
                    , "R102"
                    , ""
                    , _validator.fillParams("Daca estn_categ_venit=1001 atunci estn_caen <> null"));
        }

        // Rule 104
        if (_estn_categ_venit_f == 1001L && (_estn_nr_doc_autoriz==null || _estn_data_doc_autoriz==null))
        {
            // For category 1001, both the authorisation number and its date must be present as
            // strings.
            _validator.addError(1
                    , "R104"
                    , ""
                    , _validator.fillParams("Daca estn_categ_venit=1001 atunci estn_nr_doc_autoriz <> null si estn_data_doc_autoriz <> null"));
        }
        // Rule 106
        if (_estn_data_sf != null && _estn_data_incep !=null)
        {
            // This runs only when both date strings are present, so the Date fields are not
            // dereferenced when either is absent. before() is strict, so an end date equal to the
            // start date passes.
            if (_estn_data_sf_f.before(_estn_data_incep_f))
            {
                _validator.addError(1
                        , "R106"
                        , ""
                        , _validator.fillParams("Daca estn_categ_venit=1001 atunci estn_nr_doc_autoriz <> null si estn_data_doc_autoriz <> null"));
            }
        }

        // Rule 108a
        if (_estn_categ_venit_f !=1001L && _estn_nr_zile_scutite !=null )
        {
            // Exempt days may be present only for category 1001.
            _validator.addError(1
                    , "R108a"
                    , ""
                    , _validator.fillParams("Daca estn_categ_venit<>1001 atunci estn_nr_zile_scutite = null"));
        }

        // R108b. Daca estn_nr_zile_scutite > 365 atunci este eroare
        if (_estn_nr_zile_scutite_f > 365 )
        {
            // 365 is the largest exempt-day count this rule accepts.
            _validator.addError(1
                    , "R108b"
                    , ""
                    , _validator.fillParams(" estn_nr_zile_scutite trebuie sa fie mai mic decat 366"));
        }

        // R113
         long venitCalculat = _estn_venit_net_anual_f - Math.round((_estn_venit_net_anual_f * _estn_nr_zile_scutite_f / 365.0));
        // venitCalculat removes the exempt days' share from the annual net income. With net 36500
        // and 73 days, 36500*73 is computed as a long (2664500), dividing by 365.0 gives 7300.0,
        // which rounds to 7300, so 29200 is expected. With 0 days the expected value is the net
        // income itself.
        if (_estn_venit_impozit_f!=venitCalculat)
        {
            // The @0@ and @1@ placeholders are filled from the array with the declared and the
            // computed value.
            _validator.addError(1, "R113","", _validator.fillParams("estn_venit_impozit(@0@) diferit de suma calculata(@1@)", new Object[]{Long.toString(_estn_venit_impozit_f), Long.toString(venitCalculat)}),0);
        }
        // The tax must equal 10% of the taxable income, rounded by Math.round. For example, 29200
        // gives 2920, and 29205 gives 2920.5, which rounds up to 2921.
        if (_estn_impozit_f!=Math.round(0.1 * _estn_venit_impozit_f))
        {
            _validator.addError(1, "R113","", _validator.fillParams("estn_venit_impozit(@0@) diferit de suma calculata(@1@)", new Object[]{Long.toString(_estn_impozit_f), Long.toString(Math.round(0.1 * _estn_venit_impozit_f))}));
        }

        // This assigns 1 rather than incrementing, so repeated sections still leave the counter at
        // 1.
        parentRoot.nr_cap22=1;
    }

    @Override
    public void initialization()
    {
        // Every string goes back to null, every parsed value to 0 or null, and every flag to
        // false. Rules in aggregation therefore see no data from an earlier section.
        _estn_categ_venit = null;
        _estn_categ_venit_f = 0;
        _estn_categ_venit_ok = false;
        _estn_nr_camere = null;
        _estn_nr_camere_f = 0;
        _estn_nr_camere_ok = false;
        _estn_forma_org = null;
        _estn_forma_org_f = 0;
        _estn_forma_org_ok = false;
        _estn_caen = null;
        _estn_caen_f = 0;
        _estn_caen_ok = false;
        _estn_descriere_sediu_bun = null;
        _estn_descriere_sediu_bun_ok = false;
        _estn_data_doc_autoriz_f = null;
        _estn_data_incep_f = null;
        _estn_data_sf_f = null;
        _estn_nr_doc_autoriz = null;
        _estn_nr_doc_autoriz_f = 0;
        _estn_nr_doc_autoriz_ok = false;
        _estn_data_doc_autoriz = null;
        _estn_data_doc_autoriz_ok = false;
        _estn_data_incep = null;
        _estn_data_incep_ok = false;
        _estn_data_sf = null;
        _estn_data_sf_ok = false;
        _estn_nr_zile_scutite = null;
        _estn_nr_zile_scutite_f = 0;
        _estn_nr_zile_scutite_ok = false;
        _estn_norma_venit = null;
        _estn_norma_venit_f = 0;
        _estn_norma_venit_ok = false;
        _estn_ajustare = null;
        _estn_ajustare_f = 0;
        _estn_ajustare_ok = false;
        _estn_venit_net_anual = null;
        _estn_venit_net_anual_f = 0;
        _estn_venit_net_anual_ok = false;
        _estn_impozit = null;
        _estn_impozit_f = 0;
        _estn_impozit_ok = false;
        _estn_venit_impozit = null;
        _estn_venit_impozit_f = 0;
        _estn_venit_impozit_ok = false;
    }};

/*
 * Checks one record of rectifiable declaration data held under a D212 parent. checkTag reads the
 * record's attributes, in a fixed order, through the shared validator, and keeps for each one its
 * raw text, its parsed value and its validity flag. aggregation then checks these values against
 * each other and recomputes the amounts. Net income must equal gross minus deductions, not below
 * zero. Taxable income must exclude the exempt days' share over 365. The tax must be a tenth of
 * taxable income. Each broken rule is logged through addError under its rule code, and the parent
 * is marked as holding this record. initialization resets every field so the object can be reused.
 */
package norlavan.v0;

import dec.DECConst;

import java.util.Date;

public class Cap21 extends DataObjectRoot {
   /**
    * Passed to the superclass constructor as the number of tags, and checkTag receives the tag
    * index it validates.
    */
   public static final int TAG_COUNT = 1;
   public static final int ID_INT_CAP21 = 0;

   /**
    * Most attributes are kept as three fields: the raw string (null when absent), a parsed form in
    * the _f field, and an _ok flag copied from the validator after the read.
    */
   String _estr_categ_venit;
   long _estr_categ_venit_f;
   boolean _estr_categ_venit_ok;
   String _estr_det_ven_net;
   long _estr_det_ven_net_f;
   boolean _estr_det_ven_net_ok;
   String _estr_forma_org;
   long _estr_forma_org_f;
   boolean _estr_forma_org_ok;
   String _estr_caen;
   long _estr_caen_f;
   boolean _estr_caen_ok;
   /**
    * Read with plain nextAttribute, so only the text and the flag are kept, with no numeric form.
    */
   String _estr_descriere_sediu_bun;
   boolean _estr_descriere_sediu_bun_ok;
   String _estr_nr_doc_autoriz;
   long _estr_nr_doc_autoriz_f;
   boolean _estr_nr_doc_autoriz_ok;
   String _estr_data_doc_autoriz;
   boolean _estr_data_doc_autoriz_ok;
   String _estr_data_incep;
   boolean _estr_data_incep_ok;
   String _estr_data_sf;
   boolean _estr_data_sf_ok;
   String _estr_nr_zile_scutite;
   long _estr_nr_zile_scutite_f;
   boolean _estr_nr_zile_scutite_ok;
   String _estr_venit_brut;
   long _estr_venit_brut_f;
   boolean _estr_venit_brut_ok;
   String _estr_chelt_deduc;
   long _estr_chelt_deduc_f;
   boolean _estr_chelt_deduc_ok;
   String _estr_venit_net;
   long _estr_venit_net_f;
   boolean _estr_venit_net_ok;
   String _estr_impozit_venit;
   long _estr_impozit_venit_f;
   boolean _estr_impozit_venit_ok;
   /**
    * Parsed dates, taken from the validator's _dateValue after each date read. aggregation
    * compares them only when both date flags are true.
    */
   Date _estr_data_doc_autoriz_f;
   Date _estr_data_incep_f;
   Date _estr_data_sf_f;
   String _estr_venit_impozit;
   long _estr_venit_impozit_f;
   boolean _estr_venit_impozit_ok;

   /**
    * The parent passed here must be a D212, because aggregation casts _parent to that type.
    */
   public Cap21(ValidatorImpl validator, DataObjectRoot parent) {
      super(validator, parent, TAG_COUNT);
   }

   /**
    * Each call brackets its reads between startValidation and endValidation for tag i. The
    * validator's _integerValue, _dateValue and _attributeOK are copied straight after each read,
    * before the next read runs.
    */
   public void checkTag(int i) {
      startValidation(i);
      // Accepted only if found in _params._categ_venit21_type. The integer code stored next is the
      // one aggregation compares against 1001 to 1011.
      _estr_categ_venit = _validator.nextAttributeInList(_params._categ_venit21_type,
                                                        "estr_categ_venit",
                                                        0,
                                                        1,
                                                        1);
      _estr_categ_venit_f = _validator._integerValue;
      _estr_categ_venit_ok = _validator._attributeOK;

      // Limited to 1 or 2. aggregation treats 1 and 2 differently in rules R81, R92 and R93.
      _estr_det_ven_net =
            _validator.nextAttributeInInterval(1L, 2L, "estr_det_ven_net", 0, 1, 1);
      _estr_det_ven_net_f = _validator._integerValue;
      _estr_det_ven_net_ok = _validator._attributeOK;

      // Limited to 1 to 4. When the value is absent, _estr_forma_org_f stays 0 from
      // initialization, which R82a treats as missing.
      _estr_forma_org =
            _validator.nextAttributeInInterval(1L, 4L, "estr_forma_org", 0, 1, 0);
      _estr_forma_org_f = _validator._integerValue;
      _estr_forma_org_ok = _validator._attributeOK;

      // Checked against _params._caenList. R83 later tests only whether this raw string is null.
      _estr_caen = _validator.nextAttributeInList(_params._caenList,
                                                 "estr_caen",
                                                 256,
                                                 4,
                                                 0);
      _estr_caen_f = _validator._integerValue;
      _estr_caen_ok = _validator._attributeOK;

      _estr_descriere_sediu_bun =
            _validator.nextAttribute("estr_descriere_sediu_bun", 200, 4, 0);
      _estr_descriere_sediu_bun_ok = _validator._attributeOK;

      _estr_nr_doc_autoriz =
            _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estr_nr_doc_autoriz",
                                               0, 1, 0);
      _estr_nr_doc_autoriz_f = _validator._integerValue;
      _estr_nr_doc_autoriz_ok = _validator._attributeOK;

      // Date attributes are read with nextAttribute, and their parsed value comes from _dateValue
      // rather than _integerValue.
      _estr_data_doc_autoriz = _validator.nextAttribute("estr_data_doc_autoriz", 0, 3, 0);
      _estr_data_doc_autoriz_f = _validator._dateValue;
      _estr_data_doc_autoriz_ok = _validator._attributeOK;

      _estr_data_incep = _validator.nextAttribute("estr_data_incep", 0, 3, 0);
      _estr_data_incep_f = _validator._dateValue;
      _estr_data_incep_ok = _validator._attributeOK;

      _estr_data_sf = _validator.nextAttribute("estr_data_sf", 0, 3, 0);
      _estr_data_sf_f = _validator._dateValue;
      _estr_data_sf_ok = _validator._attributeOK;

      // R89b caps the parsed count at 365, and R94a uses it as the number of exempt days.
      _estr_nr_zile_scutite =
            _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3, "estr_nr_zile_scutite",
                                               0, 1, 0);
      _estr_nr_zile_scutite_f = _validator._integerValue;
      _estr_nr_zile_scutite_ok = _validator._attributeOK;

      _estr_venit_brut =
            _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estr_venit_brut",
                                               0, 1, 1);
      _estr_venit_brut_f = _validator._integerValue;
      _estr_venit_brut_ok = _validator._attributeOK;

      _estr_chelt_deduc =
            _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estr_chelt_deduc",
                                               0, 1, 1);
      _estr_chelt_deduc_f = _validator._integerValue;
      _estr_chelt_deduc_ok = _validator._attributeOK;

      _estr_venit_net =
            _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estr_venit_net",
                                               0, 1, 1);
      _estr_venit_net_f = _validator._integerValue;
      _estr_venit_net_ok = _validator._attributeOK;

      // Read before estr_impozit_venit. R94a checks it against net income, and R94b derives the
      // expected tax from it.
      _estr_venit_impozit =
            _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estr_venit_impozit",
                                               0, 1, 1);
      _estr_venit_impozit_f = _validator._integerValue;
      _estr_venit_impozit_ok = _validator._attributeOK;

      _estr_impozit_venit =
            _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estr_impozit_venit",
                                               0, 1, 1);
      _estr_impozit_venit_f = _validator._integerValue;
      _estr_impozit_venit_ok = _validator._attributeOK;

      endValidation(i);
   }

   /**
    * Runs the cross-field rules on the values left by checkTag. Each failed rule adds one error
    * and the checks go on, so a single record can report several rule codes.
    */
   public void aggregation(int idTag) {
      long aux;
      // Fails with ClassCastException if the parent is not a D212.
      D212 parent = (D212) _parent;
      // rectifying declaration needs the chapter 2 rectification flag
      if ((parent._d_rec_f == 1) && (parent._rectif2_f == 0)) {
         _validator
               .addError(1, "Rectif", "",
                         _validator.fillParams("Pentru declaratie rectificativa trebuie "
                                                     + "selectata bifa de rectificativa a capitolului 2 ( rectif2)"));
      }
      if ((_estr_categ_venit_f == 1001) || (_estr_categ_venit_f == 1002) || (_estr_categ_venit_f == 1004)
            || (_estr_categ_venit_f == 1006) || (_estr_categ_venit_f == 1006) || (_estr_categ_venit_f == 1009)
            || (_estr_categ_venit_f == 1010) || (_estr_categ_venit_f == 1011)) {
         // R81: for the listed categories, the determination value must be 1, and a missing value
         // parsed as 0 also fails.
         if (_estr_det_ven_net_f != 1) {
            _validator.addError(1, "R81", "",
                            _validator
                                  .fillParams("Daca estr_categ_venit in (1001,1002,1004,1006,1009,1010,1011) atunci estr_det_ven_net=1"));
         }
      }
         if ((_estr_categ_venit_f == 1001) || (_estr_categ_venit_f == 1002) || (_estr_categ_venit_f == 1003) || (_estr_categ_venit_f == 1009)
               || (_estr_categ_venit_f == 1010) || (_estr_categ_venit_f == 1011)) {
            // R82a: 0 here means the organisation form was not supplied, since the parsed interval
            // starts at 1.
            if (_estr_forma_org_f == 0) {
               _validator.addError(1, "R82a", "",
                               _validator
                                     .fillParams("Daca estr_categ_venit in (1001,1002,1003,1009,1010,1011) atunci estr_forma_org <> null"));
            }
         }
         if ((_estr_categ_venit_f == 1003) || (_estr_categ_venit_f == 1009) || (_estr_categ_venit_f == 1010) || (_estr_categ_venit_f == 1011)) {
            // Because the form is limited to 1 to 4, a value above 2 means 3 or 4, which R82b
            // forbids for these categories.
            if (_estr_forma_org_f > 2) {
               _validator.addError(1, "R82b", "",
                               _validator
                                     .fillParams("Daca estr_categ_venit in (1003,1009,1010,1011) atunci estr_forma_org not in (3,4)"));
            }
         }
         if ((_estr_categ_venit_f == 1001) || (_estr_categ_venit_f == 1002) || (_estr_categ_venit_f == 1009) || (_estr_categ_venit_f == 1010)
               || (_estr_categ_venit_f == 1011)) {
            // This tests presence only. A CAEN value that failed the list check still has its text
            // and passes here.
            if (_estr_caen == null) {
               _validator.addError(1, "R83", "",
                               _validator
                                     .fillParams("Daca estr_categ_venit in (1001,1002,1009,1010,1011) atunci estr_caen <> null"));
            }
         }
         if ((_estr_categ_venit_f == 1001) || (_estr_categ_venit_f == 1002) || (_estr_categ_venit_f == 1003) || (_estr_categ_venit_f == 1005) || (_estr_categ_venit_f == 1006)
               || (_estr_categ_venit_f == 1009) || (_estr_categ_venit_f == 1010) || (_estr_categ_venit_f == 1011)) {
            // R84 requires the description text for eight categories, with 1004 left out.
            if (_estr_descriere_sediu_bun == null) {
               _validator
                     .addError(1, "R84", "",
                               _validator
                                     .fillParams("Daca estr_categ_venit in (1001,1002,1003,1005,1006,1009,1010,1011) atunci estr_descriere_sediu_bun <> null"));
            }
         }
         if ((_estr_categ_venit_f == 1001) || (_estr_categ_venit_f == 1002) || (_estr_categ_venit_f == 1005)) {
            if (_estr_nr_doc_autoriz == null) {
               _validator.addError(1, "R85", "",
                               _validator
                                     .fillParams("Daca estr_categ_venit in (1001,1002,1005) atunci estr_nr_doc_autoriz <> null"));
            }
         }
         if ((_estr_categ_venit_f == 1001) || (_estr_categ_venit_f == 1002) || (_estr_categ_venit_f == 1005)) {
            if (_estr_data_doc_autoriz == null) {
               _validator.addError(1, "R86", "",
                               _validator
                                     .fillParams("Daca estr_categ_venit in (1001,1002,1005) atunci estr_data_doc_autoriz <> null"));
            }
         }
         // R87 runs only when both dates parsed well and are present. A missing or invalid date
         // skips the order check instead of reporting it.
         if ((_estr_data_incep_ok) && (_estr_data_sf_ok)) {
            if ((_estr_data_incep != null) && (_estr_data_sf != null)) {
               // before is strict, so an end date equal to the start date passes.
               if (_estr_data_sf_f.before(_estr_data_incep_f)) {
                  _validator.addError(1, "R87", "",
                                  _validator
                                        .fillParams("estr_data_sf nu poate fi anterioara _estr_data_incep"));
               }
            }
         }
         if ((_estr_categ_venit_f == 1004) || (_estr_categ_venit_f == 1005) || (_estr_categ_venit_f == 1006)) {
            // R89a: these categories must leave the exempt-days field empty. Any text at all
            // fails, even "0".
            if (_estr_nr_zile_scutite != null) {
               _validator.addError(1, "R89a", "",
                               _validator
                                     .fillParams("Daca estr_categ_venit in (1004,1005,1006) atunci estr_nr_zile_scutite = null"));
            }
         }
         if (_estr_nr_zile_scutite_f > 365) {
            _validator.addError(1, "R89b", "",
                            _validator
                                  .fillParams("Daca estr_nr_zile_scutite trebuie sa fie mai mic decat 366"));
         }
         // R92 applies only to categories 1003 and 1005 when the determination value is 2.
         if (((_estr_categ_venit_f == 1003) || (_estr_categ_venit_f == 1005)) && (_estr_det_ven_net_f == 2)) {
            // For example, gross 1001 gives Math.round(400.4) = 400, so the deductions must be
            // exactly 400.
            if (_estr_chelt_deduc_f != Math.round(0.4 * _estr_venit_brut_f)) {
               _validator.addError(1, "R92", "",
                               _validator
                                     .fillParams("Daca estr_categ_venit in (1003,1005) si estr_det_ven_net=2, atunci "
                                                       + "estr_chelt_deduc = Round(0.4* estr_venit_brut)"));
            }
         }
         // net income is gross income minus deductible expenses, never below zero
         aux = 0;
         {
            // R93 is skipped only when the determination is 1 and the form is 2. Every other
            // combination, including absent values parsed as 0, is checked.
            if ((_estr_det_ven_net_f != 1) || (_estr_forma_org_f != 2)) {
               // aux stays 0 when the deductions reach or exceed gross. For example, gross 500 and
               // deductions 700 mean the net must be 0.
               if (_estr_venit_brut_f > _estr_chelt_deduc_f) {
                  aux = _estr_venit_brut_f - _estr_chelt_deduc_f;
               }
               if (_estr_venit_net_f != aux) {
                  _validator.addError(1, "R93", "",
                                  _validator
                                        .fillParams("estr_venit_net(@0@) diferit de suma calculata(@1@)", new Object[] { Long.toString(_estr_venit_net_f),
                                                   Long.toString(aux) }));
               }
            }
         }
         // taxable income excludes the exempt days share of net income
         aux = _estr_venit_net_f - Math.round((_estr_venit_net_f * _estr_nr_zile_scutite_f) / ((double) 365));
         // The exempt share is rounded before it is subtracted. For example, net 36500 and 73
         // exempt days give 36500*73/365.0 = 7300, so taxable income must be 29200.
         if (_estr_venit_impozit_f != aux) {
            _validator.addError(1, "R94a", "",
                            _validator
                                  .fillParams("estr_venit_impozit(@0@) diferit de suma calculata(@1@)", new Object[] { Long.toString(_estr_venit_impozit_f),
                                             Long.toString(aux) }),
                            0);
         }
         // Math.round rounds halves up. For example, taxable 29205 gives 2920.5, which becomes
         // 2921 as the expected tax.
         if (_estr_impozit_venit_f != Math.round(0.1 * _estr_venit_impozit_f)) {
            // aux is recomputed here only so the error message can show the expected tax.
            aux = Math.round(0.1 * _estr_venit_impozit_f);
            _validator.addError(1, "R94b", "",
                            _validator
                                  .fillParams("estr_impozit_venit(@0@) diferit de suma calculata(@1@)", new Object[] { Long.toString(_estr_impozit_venit_f),
                                             Long.toString(aux) }));
         }
         // Set on every call, whether or not any rule above failed.
         parent.nr_cap21 = 1;
      }

   /**
    * Returns strings to null, numbers to 0, dates to null and flags to false. A numeric field that
    * is never read therefore counts as 0 in the aggregation rules.
    */
   public void initialization() {
      _estr_categ_venit = null;
      _estr_categ_venit_f = 0;
      _estr_categ_venit_ok = false;
      _estr_det_ven_net = null;
      _estr_det_ven_net_f = 0;
      _estr_det_ven_net_ok = false;
      _estr_forma_org = null;
      _estr_forma_org_f = 0;
      _estr_forma_org_ok = false;
      _estr_caen = null;
      _estr_caen_f = 0;
      _estr_caen_ok = false;
      _estr_descriere_sediu_bun = null;
      _estr_data_doc_autoriz_f = null;
      _estr_descriere_sediu_bun_ok = false;
      _estr_nr_doc_autoriz = null;
      _estr_nr_doc_autoriz_f = 0;
      _estr_nr_doc_autoriz_ok = false;
      _estr_data_doc_autoriz = null;
      _estr_data_doc_autoriz_ok = false;
      _estr_data_doc_autoriz_f = null;
      _estr_data_incep = null;
      _estr_data_incep_f = null;
      _estr_data_incep_ok = false;
      _estr_data_sf = null;
      _estr_data_sf_ok = false;
      _estr_nr_zile_scutite = null;
      _estr_nr_zile_scutite_f = 0;
      _estr_nr_zile_scutite_ok = false;
      _estr_venit_impozit = null;
      _estr_venit_impozit_f = 0;
      _estr_venit_impozit_ok = false;
      _estr_venit_brut = null;
      _estr_venit_brut_f = 0;
      _estr_venit_brut_ok = false;
      _estr_chelt_deduc = null;
      _estr_chelt_deduc_f = 0;
      _estr_chelt_deduc_ok = false;
      _estr_venit_net = null;
      _estr_venit_net_f = 0;
      _estr_venit_net_ok = false;
      _estr_impozit_venit = null;
      _estr_impozit_venit_f = 0;
      _estr_impozit_venit_ok = false;
   }
}

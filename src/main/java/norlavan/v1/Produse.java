/*
 * Validates one product record's attributes and then cross-checks its unit counts. checkTag reads
 * a product code, three unit counts, two norms and a taxable-income value through the shared
 * validator and keeps each one as a raw string, a parsed value and a success flag. aggregation
 * reads the validator's current product object, stores its raw strings as a new entry in the
 * current chapter-23 slot's product list, and then checks this instance's parsed counts.
 * aggregation relies on the parsed fields that checkTag fills, so checkTag must run first.
 */
package norlavan.v1;

import dec.DECConst;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Produse extends DataObjectRoot {
  public Produse(ValidatorImpl validator, DataObjectRoot parent) {
    // One tag is handled here, so the base class is given a tag count of 1.
    super(validator, parent, TAG_COUNT);
  }

  public final static int TAG_COUNT = 1;
  /**
   * Index of that single tag, the only valid value below TAG_COUNT.
   */
  public final static int ID_INT_PRODUSE=0;
  // atribute
  String              _codp;
  /**
   * Each attribute has three fields: the raw text from the validator, its parsed number, and
   * whether the validator accepted it. Integer attributes are parsed as long and decimal ones as
   * double.
   */
  long                _codp_f;
  boolean             _codp_ok;
  String              _nr_unit_total;
  double              _nr_unit_total_f;
  boolean             _nr_unit_total_ok;
  String              _nr_unit_neimpoz;
  double              _nr_unit_neimpoz_f;
  boolean             _nr_unit_neimpoz_ok;
  String              _nr_unit_impoz;
  double              _nr_unit_impoz_f;
  boolean             _nr_unit_impoz_ok;
  String              _norma_agr;
  double              _norma_agr_f;
  boolean             _norma_agr_ok;
  String              _norma_agr_redusa;
  double              _norma_agr_redusa_f;
  boolean             _norma_agr_redusa_ok;
  String              _venit_impozabil;
  long                _venit_impozabil_f;
  boolean             _venit_impozabil_ok;

  /**
   * Resets every triplet to null, zero and false, so nothing from a previous record survives and
   * every flag reads as not accepted until checkTag runs again.
   */
  public void initialization() {
    _codp                     = null;
    _codp_f                   =0;
    _codp_ok                  = false;
    _nr_unit_total            = null;
    _nr_unit_total_f          =0.0;
    _nr_unit_total_ok         = false;
    _nr_unit_neimpoz          = null;
    _nr_unit_neimpoz_f        =0.0;
    _nr_unit_neimpoz_ok       = false;
    _nr_unit_impoz            = null;
    _nr_unit_impoz_f          =0.0;
    _nr_unit_impoz_ok         = false;
    _norma_agr                = null;
    _norma_agr_f              =0.0;
    _norma_agr_ok             = false;
    _norma_agr_redusa         = null;
    _norma_agr_redusa_f       =0.0;
    _norma_agr_redusa_ok      = false;
    _venit_impozabil          = null;
    _venit_impozabil_f        =0;
    _venit_impozabil_ok       = false;
  }

  public void checkTag(int idTag) {
    // startValidation and endValidation bracket all attribute reads for the tag id passed in.
    startValidation(idTag);
    _codp                     = _validator.nextAttributeInList(_params._nomenclatorProduse, "codp",  0, 1,1);
    // The validator leaves each parsed value and its status in shared fields (_integerValue,
    // _realValue, _attributeOK) that every read reuses, so they are copied at once after each
    // call.
    _codp_f                   = _validator._integerValue; _codp_ok=_validator._attributeOK;

    // The four unit and norm attributes use the same decimal check with a lower bound of 0.0. They
    // differ only in the final argument, which is 1 for the first three and 0 for the two norms.
    _nr_unit_total            = _validator.nextAttributeDblPattern(0.0, null, 15, 2,"nr_unit_total",                1);
    _nr_unit_total_f          = _validator._realValue; _nr_unit_total_ok=_validator._attributeOK;

    _nr_unit_neimpoz          = _validator.nextAttributeDblPattern(0.0, null, 15, 2,"nr_unit_neimpoz",              1);
    _nr_unit_neimpoz_f        = _validator._realValue; _nr_unit_neimpoz_ok=_validator._attributeOK;

    _nr_unit_impoz            = _validator.nextAttributeDblPattern(0.0, null, 15, 2,"nr_unit_impoz",                1);
    _nr_unit_impoz_f          = _validator._realValue; _nr_unit_impoz_ok=_validator._attributeOK;

    _norma_agr                = _validator.nextAttributeDblPattern(0.0, null, 15, 2,"norma_agr",                    0);
    _norma_agr_f              = _validator._realValue; _norma_agr_ok=_validator._attributeOK;

    _norma_agr_redusa         = _validator.nextAttributeDblPattern(0.0, null, 15, 2,"norma_agr_redusa",             0);
    _norma_agr_redusa_f       = _validator._realValue; _norma_agr_redusa_ok=_validator._attributeOK;

    // Taxable income is read as an integer bounded by the DECConst limits, so it is stored as a
    // long, not a double.
    _venit_impozabil          = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "venit_impozabil", 0, 1,1);
    _venit_impozabil_f        = _validator._integerValue; _venit_impozabil_ok=_validator._attributeOK;


    endValidation(idTag);
  }

  /**
   * Builds the product entry from the validator's _produse object, not from this instance, so the
   * stored strings are whatever that object holds when this runs.
   */
  public void aggregation(int idTag) {
    // punem in lista capitolului toate informatiile declarate.
    ProdusInfo_v1 prodData = new ProdusInfo_v1();
    prodData._codp = _validator._produse._codp;
    prodData._nr_unit_total = _validator._produse._nr_unit_total;
    prodData._nr_unit_neimpoz = _validator._produse._nr_unit_neimpoz;
    prodData._nr_unit_impoz = _validator._produse._nr_unit_impoz;
    prodData._norma_agr = _validator._produse._norma_agr;
    prodData._norma_agr_redusa = _validator._produse._norma_agr_redusa;
    prodData._venit_impozabil = _validator._produse._venit_impozabil;
    // The entry is added to the chapter-23 slot at index _cntCap23, so that counter must already
    // point at the chapter being filled.
    _validator._cap23[_validator._cntCap23]._prod.add(prodData);
    double suma=0.0f;
    // The expected taxed units are total minus untaxed, but never below zero. If total is not
    // greater than untaxed, suma stays 0.0 and nr_unit_impoz must then be 0.
    if ((_nr_unit_total_f)>(_nr_unit_neimpoz_f)) {
      suma=_nr_unit_total_f-_nr_unit_neimpoz_f;
    }
    // rotunjire la 2 zecimale, HALF_UP.
    BigDecimal sumaRotunjita= BigDecimal.valueOf(suma).setScale(2,RoundingMode.HALF_UP);
    // The difference is rounded to 2 decimals HALF_UP and compared by exact double equality.
    // Example: total 12.50 and untaxed 2.25 give 10.25, so an impoz of 10.25 passes and 10.20
    // raises R191. A difference of 0.125 rounds to 0.13.
    if (_nr_unit_impoz_f!=sumaRotunjita.doubleValue()) {
      _validator.addError(1, "R191", "",_validator.fillParams("nr_unit_impoz (@0@) diferit de suma calculata (@1@)", new Object[] {Double.toString(_nr_unit_impoz_f),Double.toString(sumaRotunjita.doubleValue())}));
    }
    
  }


}

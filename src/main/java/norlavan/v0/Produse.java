/*
 * Validates one product entry inside a Cap23 section. checkTag reads each attribute through the
 * shared validator and keeps its raw text, parsed number and status flag. aggregation checks the
 * entry against its parent Cap23, appends a ProdusInfo snapshot to the validator's current Cap23
 * slot, and compares the declared taxable units with total minus non-taxable units. checkTag must
 * run before aggregation, since aggregation reads the fields it fills, and initialization clears
 * them all so the object can be reused.
 */
package norlavan.v0;

import dec.DECConst;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Produse extends DataObjectRoot {
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_PRODUSE = 0;


	/**
	 * Each attribute uses a triple: the raw string (null when absent), the parsed value, and the
	 * validator's OK flag for it.
	 */
	String _codp;
	long _codp_f;
	boolean _codp_ok;

	String _nr_unit_total;
	double _nr_unit_total_f;
	boolean _nr_unit_total_ok;

	String _nr_unit_neimpoz;
	double _nr_unit_neimpoz_f;
	boolean _nr_unit_neimpoz_ok;

	String _nr_unit_impoz;
	double _nr_unit_impoz_f;
	boolean _nr_unit_impoz_ok;

	String _norma_agr;
	double _norma_agr_f;
	boolean _norma_agr_ok;

	String _venit_impozabil;
	long _venit_impozabil_f;
	boolean _venit_impozabil_ok;

	
	String _norma_agr_redusa;
	double _norma_agr_redusa_f;
	boolean _norma_agr_redusa_ok;



    public Produse(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    public void checkTag(int id_tag) {
        startValidation(id_tag);

        // The parsed value and status are taken from the validator's fields straight after each
        // call, so each read must stay paired with the call before it.
        _codp = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3, "codp", 0, 1, 0);
        _codp_f = _validator._integerValue;
        _codp_ok = _validator._attributeOK;
        // coduri de produs valide: 101-113 si 201-207
        boolean codValid = _codp_f >= 101L && _codp_f <= 113L || _codp_f >= 201L && _codp_f <= 207L;
        // A missing codp skips the code check here; its presence is only enforced in aggregation
        // when the parent's estan_forma_org is 1.
        if(_codp != null && !codValid) {
            _validator.addError(1, "Cod produs", "", _validator.fillParams("Cod produs valoare incorecta", new Object[0]));
           
        }
        _nr_unit_total = _validator.nextAttributeDblPattern(0, null, 15, 2, "nr_unit_total", 0);
        _nr_unit_total_f = _validator._realValue;
        _nr_unit_total_ok = _validator._attributeOK;

        _nr_unit_neimpoz = _validator.nextAttributeDblPattern(0, null, 15, 2, "nr_unit_neimpoz", 0);
        _nr_unit_neimpoz_f = _validator._realValue;
        _nr_unit_neimpoz_ok = _validator._attributeOK;

        _nr_unit_impoz = _validator.nextAttributeDblPattern(0, null, 15, 2, "nr_unit_impoz", 0);
        _nr_unit_impoz_f = _validator._realValue;
        _nr_unit_impoz_ok = _validator._attributeOK;

        _norma_agr = _validator.nextAttributeDblPattern(0, null, 15, 2, "norma_agr", 0);
        _norma_agr_f = _validator._realValue;
        _norma_agr_ok = _validator._attributeOK;
        
        _norma_agr_redusa = _validator.nextAttributeDblPattern(0, null, 15, 2, "norma_agr_redusa", 0);
        _norma_agr_redusa_f = _validator._realValue;
        _norma_agr_redusa_ok = _validator._attributeOK;

        _venit_impozabil = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "venit_impozabil", 0, 1, 0);
        _venit_impozabil_f = _validator._integerValue;
        _venit_impozabil_ok = _validator._attributeOK;
       
       
           
        
        endValidation(id_tag);
        
    }

    public void aggregation(int id_tag) {
    	
    	// The cast requires the parent to be a Cap23; any other parent throws ClassCastException.
    	Cap23 cap23Parent = (Cap23)_parent;
    	if (cap23Parent._estan_forma_org_f == 1) {
            // norma_agr_redusa is not among the required attributes.
            if (_codp == null || _nr_unit_total == null || _nr_unit_neimpoz == null || _nr_unit_impoz == null || _norma_agr == null || _venit_impozabil == null) {
                _validator.addError(1, "R produse", "", _validator.fillParams("Daca estan_forma_org = 1 atunci codp, nr_unit_total, nr_unit_neimpoz, nr_unit_impoz, norma_agr, venit_impozabil trebuie completate", new Object[0]));
            }
        
        
    	}
    
    	// The snapshot copies the raw strings from the validator's _produse object and is added to
    	// the list of the Cap23 at index _cntCap23.
    	ProdusInfo pi = new ProdusInfo();
		pi._codp = _validator._produse._codp;
		pi._nr_unit_total = _validator._produse._nr_unit_total;
		pi._nr_unit_neimpoz = _validator._produse._nr_unit_neimpoz;
		pi._nr_unit_impoz = _validator._produse._nr_unit_impoz;
		pi._norma_agr = _validator._produse._norma_agr;
		pi._venit_impozabil = _validator._produse._venit_impozabil;
		pi._norma_agr_redusa = _validator._produse._norma_agr_redusa;
	
		_validator._cap23[_validator._cntCap23]._prod.add(pi);
		
		double nrUnitImpozCalculat = 0.0;
		// Computed units never go negative: total 3.00 with non-taxable 5.00 yields 0. Example:
		// 12.50 - 4.25 gives 8.25.
		if (_nr_unit_total_f > _nr_unit_neimpoz_f) {
			nrUnitImpozCalculat = _nr_unit_total_f - _nr_unit_neimpoz_f;
		}
		//convertesc la 2 zecimale
		BigDecimal nrUnitImpozCalculatRounded = BigDecimal.valueOf(nrUnitImpozCalculat).setScale(2, RoundingMode.HALF_UP);
		
		// Exact double comparison: with the example above a declared 8.20 raises R130, while 8.25
		// passes. It is only checked when estan_forma_org is 1.
		if (cap23Parent._estan_forma_org_f == 1 && _nr_unit_impoz_f != nrUnitImpozCalculatRounded.doubleValue()) {
			_validator.addError(1, "R130", "", 
					_validator.fillParams("nr_unit_impoz (@0@) diferit de suma calculata (@1@)", 
							new Object[] { Double.toString(_nr_unit_impoz_f), Double.toString(nrUnitImpozCalculatRounded.doubleValue()) }));
	        }
		
    	
    }

    public void initialization() {
    	
    	_codp = null;
    	_codp_f = 0L;
    	_codp_ok = false;
    
   
    	
    	_nr_unit_total = null;
    	// The double fields are reset with 0L, which widens to 0.0.
    	_nr_unit_total_f = 0L;
    	_nr_unit_total_ok = false;
    	
    	_nr_unit_neimpoz = null;
    	_nr_unit_neimpoz_f = 0L;
    	_nr_unit_neimpoz_ok = false;
    	
    	_nr_unit_impoz = null;
    	_nr_unit_impoz_f = 0L;
    	_nr_unit_impoz_ok = false;
    	
    	_norma_agr = null;
    	_norma_agr_f = 0L;
    	_norma_agr_ok = false;
    	
        _norma_agr_redusa = null;
        _norma_agr_redusa_f = 0L;
        _norma_agr_redusa_ok = false;
    	
    	_venit_impozabil = null;
    	_venit_impozabil_f = 0L;
    	_venit_impozabil_ok = false;


    	
    }


	
}

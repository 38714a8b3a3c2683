/*
 * Base class for validated XML elements. The constructor binds the validator and the shared
 * Parameters and allocates one cached attribute-list slot per tag. Subclasses implement checkTag,
 * aggregation and initialization, wrapping attribute reads between startValidation and
 * endValidation.
 */
package norlavan.v1;

import norlavan.Parameters;

public abstract class  DataObjectRoot { 
	
	ValidatorImpl _validator;
	Parameters _params;
	Object[] _attribFullList;
	DataObjectRoot _parent;
	
	public DataObjectRoot (ValidatorImpl validator, DataObjectRoot parent){
		this(validator, parent, 1);
	}

	public DataObjectRoot (ValidatorImpl validator, DataObjectRoot parent, int nTags) {
		this._validator = validator;
		this._parent = parent;
		setParams();
		if (nTags==0) {
			nTags = 1;
		}
		_attribFullList = new Object[nTags];
		for (int i =0; i< nTags; i++)
			_attribFullList[i] = null;
	}

	protected void startValidation(int idTag) {
		_validator.initializeAtribList(_attribFullList[idTag]);
	}

	/**
	 * The finalized list is stored only when it is non-null, so the slot passed to the next
	 * startValidation keeps the previous list otherwise.
	 */
	protected void endValidation(int idTag) {
		Object tmp = _validator.finalizeAttribCheck();
		if (tmp != null) {
			_attribFullList[idTag]=tmp;
		}
	}
	public void setParent(DataObjectRoot _parent) {
		this._parent = _parent;
	}
	
	public void setParams() {
		_params = (Parameters)_validator.getParams();
		_params._indexOfPair = _validator._info._indexOfPair;
	}

	public abstract void checkTag(int idTag);

	public abstract void aggregation(int idTag);

	public abstract void initialization();
}

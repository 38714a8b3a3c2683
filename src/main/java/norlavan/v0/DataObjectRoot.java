/*
 * Base for validated tag objects: it holds the shared validator, the parameters, the parent link
 * and one stored attribute list per tag index. Subclasses bracket their attribute reads with
 * startValidation and endValidation, and implement initialization, checkTag and aggregation.
 */
package norlavan.v0;

import norlavan.Parameters;

public abstract class DataObjectRoot {

    ValidatorImpl _validator;
    Parameters _params; 
    DataObjectRoot _parent;
    Object[] _attribFullList;


    public DataObjectRoot(ValidatorImpl validator, DataObjectRoot parent, int tag_count) {

	_validator = validator;
	_parent = parent;
	// Runs during construction, so the validator passed in must already be non-null.
	setParams();

        // A count of 0 is raised to 1 so slot 0 always exists.
        if(tag_count == 0) tag_count = 1;
	_attribFullList = new Object[tag_count];
	for(int i=0; i<tag_count; i++) _attribFullList[i] = null;

    }


    public DataObjectRoot(ValidatorImpl validator, DataObjectRoot parent) {
		  this(validator, parent, 1);
    }
  









/**
 * initializeaza lista de atribute a tag-ului
 * @param   idTag identificatorul tag-ului
 */
  protected void startValidation(int idTag) {
	  // On the first pass the slot is still null.
	  _validator.initializeAtribList(_attribFullList[idTag]);
  } 


  
    /** finalizeaza controlul atributelor si retine lista rezultata pentru tag
     *
     * @param   idTag identificatorul tag-ului
     */    
  protected void endValidation(int idTag) {

	  Object obj = _validator.finalizeAttribCheck();
	  // A null result leaves the previously stored list in place.
	  if(obj != null) _attribFullList[idTag] = obj;
  }


   public void setParent(DataObjectRoot parent) {_parent = parent;}

    /**
     * Also writes the validator's _indexOfPair into the Parameters object returned by getParams.
     */
    public void setParams() {_params = (Parameters)_validator.getParams(); _params._indexOfPair = _validator._info._indexOfPair;}

    public abstract void checkTag(int idTag);

    public abstract void aggregation(int idTag);

    public abstract void initialization();
}

/*
 * Abstract base for validation nodes; it holds the validator, the parameters, the parent node and
 * one stored attribute list per instance index. Subclasses implement checkTag, aggregation and
 * initialization. startValidation passes an instance's stored list to the validator, and
 * endValidation saves the validator's result back under the same index. The constructor calls
 * setParams, which reads from the validator, so a validator must be given.
 */
package norlavan.v2;

import norlavan.Parameters;

public abstract class DataObjectRoot 
  {
 
    
    ValidatorImpl  _validator;		// the validator instance for global usage
    Parameters 	   _params;		// the parameters
    DataObjectRoot _parent;		// the parent node
    /**
     * Indexed by instance ID; each slot starts as null and is filled by endValidation.
     */
    Object[]       _attribFullList;	// the list with available attributes

    
   public DataObjectRoot(ValidatorImpl v,DataObjectRoot parent)    
    {
       // Defaults to a single instance slot.
       this(v,parent,1);
     }

    public DataObjectRoot(ValidatorImpl v,DataObjectRoot parent,int objectCount)
    {
	_validator = v;
	_parent = parent; // the parent object
	setParams();

	// A count of zero still gets one slot, so index 0 is always valid.
	if (objectCount==0) objectCount=1;
	_attribFullList  =new Object[objectCount];
	for (int i=0;i<objectCount;i++)
	  _attribFullList[i]=null;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    protected void startValidation(int instanteID)
    {
	// On the first pass for an instance this passes null, because nothing has been stored yet.
	_validator.initializeAtribList(_attribFullList[instanteID]);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    protected void endValidation(int instanteID)
    {
	Object atr = _validator.finalizeAttribCheck();
	// A null result keeps the list saved by an earlier pass.
	if (atr!=null)
	  _attribFullList[instanteID]=atr;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
   public void setParent(DataObjectRoot p)
    {
     _parent = p;
    }

   ////////////////////////////////////////////////////////////////////////////////////////////////////////
   public void setParams()
    {
     
      _params= (Parameters) _validator.getParams();
      // Copies the pair index from the validator's info onto the parameter object.
      _params._indexOfPair = _validator._info._indexOfPair;
    }

   ////////////////////////////////////////////////////////////////////////////////////////////////////////
   public abstract void checkTag(int instanteID);

   public abstract void aggregation(int instanteID);

   public abstract void initialization();

  }

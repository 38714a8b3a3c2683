/*
 * Holds the declaration's lookup tables as public arrays of allowed codes and names. Cap11 reads
 * its categ_venit list and its CAEN list through _params, using fields with these names.
 */
package norlavan;

public abstract class Parameters 
{
    public final static String DECLARATION_name = "d212";
    
    public int _indexOfPair;
    public Long[] _categ_venit_type, _categ_venit13_type, _categ_venit21_type, _categ_venit22_type;
    public String[] _caenList;
    public String[] _state,  _judete;
    public String[] _nomenclatorTari;
    public Long[] _categ_venit;
    public String[] _listaCaen;
    public Long[] _norma_categ_venit;
    public Long[] _str_categ_venit;
    public Long[] _estr_categ_venit;
    public Long[] _estn_categ_venit;
    public Long[] _nomenclatorProduse; 
    public Long[] _dubla_impunere;
}

package norlavan.v2;

// used in lista de produse
public class ProdusInfo_v1 {
	String _codp;
	String _nr_unit_total;

	String _nr_unit_neimpoz;
	String _nr_unit_impoz;
	String _norma_agr;
	String _norma_agr_redusa;
	String _venit_impozabil;
}

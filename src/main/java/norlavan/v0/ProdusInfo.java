/*
 * Holds one product's values, all kept as strings.
 */
package norlavan.v0;

public class ProdusInfo {

  String	 _codp;

  String	 _nr_unit_total;

  String	 _nr_unit_neimpoz;

  String	 _nr_unit_impoz;

  String	 _norma_agr;

  String	 _venit_impozabil;

  String	 _norma_agr_redusa;
}

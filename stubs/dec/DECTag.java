// Stand-in for the tax office's declaration runtime (package dec): written from the project's calls.
package dec;

/** Un tag al declaratiei: nume, identificator, numar minim si maxim de aparitii (negativ: pe parinte). */
public class DECTag {
    final String _name;
    final int _id, _minOcc, _maxOcc;
    final boolean _isRoot;

    public DECTag(String name, int id, int minOcc, int maxOcc, boolean isRoot) {
        _name = name;
        _id = id;
        _minOcc = minOcc;
        _maxOcc = maxOcc;
        _isRoot = isRoot;
    }
}

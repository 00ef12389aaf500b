/*
 * Static helpers that write results into a caller-supplied Matrix2 or array instead of allocating,
 * checking shapes first and raising IllegalArgumentException through throwDimensionError on a
 * mismatch.
 */
package app.signal.features;

public class MatrixOps {

	public static void multiplyElementwise(Matrix2 resMatrix,
											 Matrix2 mA,
											 Matrix2 mB) {
		if(resMatrix.rows !=mA.rows||resMatrix.cols!=mA.cols||mA.rows!= mB.rows|| 
				mA.cols!=mB.cols) throwDimensionError();
		for(int i=0;i<resMatrix.rows;i++) {
			for(int j=0;j< resMatrix.cols;j++) {
				resMatrix.data[i][j] = mA.data[i][j]*
						mB.data[i][j];
			}
		}
	}
	
	public static void multiply(Matrix2 resMatrix, Matrix2 mA,
			Matrix2 mB) {
		// Each result entry is zeroed and summed while later entries still read mA and mB, so
		// writing into an input would corrupt those reads.
		if(resMatrix == mA || resMatrix == mB) {
			throw new IllegalArgumentException("resMatrix cannot be mA,mB.");
		}
		if(resMatrix.rows != mA.rows || // Rows of result = rows of mA
			resMatrix.cols != mB.cols || // Cols of result = cols of mB
			mA.cols != mB.rows) throwDimensionError(); // Cols of mA = rows of mB
		for(int i=0;i<resMatrix.rows;i++) {
			for(int j=0;j<resMatrix.cols;j++) {
				resMatrix.data[i][j] = 0; // Clear entry

				for(int k=0;k<mA.cols;k++) {
					resMatrix.data[i][j] += mA.data[i][k] * mB.data[k][j];
				}
			}
		}
	}
	
	public static void copyMatrix(Matrix2 m,
			double[][] v) {
		copyArray(m.data,v);
	}
	
	public static void copyArray(double[][] a, double[][] v) {
		// Only the first row's length is compared, and an empty outer array skips that comparison.
		if(a.length != v.length ||
				(a.length != 0 && a[0].length != v[0].length))
			throwDimensionError();
		for(int i=0;i<a.length;i++) {
			System.arraycopy(v[i],0,a[i],0,v[i].length);
		}
	}
	
	public static void throwDimensionError() {
		throw new IllegalArgumentException("Illegal matrix dimensions.");
	}
	
}

package unnamed;

/** The meshes of a spherical video's projection (as ExoPlayer's package-private Projection). */
public final class MeshProjection {

    /** The parts of one mesh. */
    public static final class Mesh {
        public final SubMesh[] subMeshes;

        public Mesh(SubMesh... subMeshes) {
            this.subMeshes = subMeshes;
        }
    }

    /** One drawn part of a mesh: vertex positions, texture coordinates and the draw mode. */
    public static final class SubMesh {
        public final int textureId;
        public final float[] vertices;
        public final float[] textureCoords;
        public final int mode;

        public SubMesh(int textureId, float[] vertices, float[] textureCoords, int mode) {
            this.textureId = textureId;
            this.vertices = vertices;
            this.textureCoords = textureCoords;
            this.mode = mode;
        }
    }
}

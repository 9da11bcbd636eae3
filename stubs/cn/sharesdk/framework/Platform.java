package cn.sharesdk.framework;

/**
 * Stand-in for a ShareSDK share target: only a name, and the parameters a share
 * customize callback may change.
 */
public class Platform {
	private String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public static class ShareParams {
		private String imageUrl;
		private String imagePath;

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}
	}
}

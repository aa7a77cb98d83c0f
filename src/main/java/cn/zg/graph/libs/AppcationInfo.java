package cn.zg.graph.libs;

/**
 * An app's name and package, as the chooser lists it.
 */
public class AppcationInfo {

	/**
	 * Both fields stay null until their setters run; nothing here checks them.
	 */
	private String appname;
	private String pname;

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}
}

// Stand-in for the root mapper that the data-binding compiler writes into an app
// (androidx.databinding.DataBinderMapperImpl); DataBindingUtil resolves every layout through it.
package androidx.databinding;

/**
 * Adds the app's mapper, whose collectDependencies() names every module mapper. The modules join
 * the build one at a time, so each mapper is loaded by name and one that is not in the build yet is
 * skipped; a mapper added twice (as the app's dependency and by name) counts once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  private static final String[] MAPPERS = {
      "com.fenvolin.shiyanbus.DataBinderMapperImpl",
      "com.fenvolin.basemodule.DataBinderMapperImpl",
      "com.fenvolin.buscode.DataBinderMapperImpl",
      "com.fenvolin.buslineplan.DataBinderMapperImpl",
      "com.fenvolin.buslive.DataBinderMapperImpl",
      "com.fenvolin.news.DataBinderMapperImpl",
      "com.fenvolin.payment.DataBinderMapperImpl",
      "com.fenvolin.serviceHall.DataBinderMapperImpl",
      "com.fenvolin.uniappmodule.DataBinderMapperImpl",
      "com.fenvolin.usercenter.DataBinderMapperImpl",
      "com.fenvolin.webview.DataBinderMapperImpl",
  };

  DataBinderMapperImpl() {
    for (String name : MAPPERS) {
      Class<?> mapperClass;
      try {
        mapperClass = Class.forName(name);
      } catch (ClassNotFoundException notInBuild) {
        continue;
      }
      try {
        addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create " + name, e);
      }
    }
  }
}

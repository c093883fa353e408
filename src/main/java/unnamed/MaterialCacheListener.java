package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/**
 * {@link PackageFragmentProvider} 的扩展
 */
public interface MaterialCacheListener extends PackageFragmentProvider {
   /**
    * 判断给定的包名是否有效
    */
   boolean isValid(@NotNull final FqName fqName);
   /**
    * 处理给定包名对应的包片段集合
    */
   void handleResult(@NotNull final FqName fqName, @NotNull final Collection<PackageFragmentDescriptor> packages);
}

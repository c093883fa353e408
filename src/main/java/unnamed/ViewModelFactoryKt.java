/*
 * Static helpers around ViewModelProvider.Factory. One builds a factory from initializers through
 * the Companion. Of the two create paths, one always rejects creation and the other passes the
 * model class to the given factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryKt {
	static {
		ViewModelProvider.Factory.Companion companion = ViewModelProvider.Factory.Companion;
	}

	@NotNull
	public static ViewModel createWithoutExtras(ViewModelProvider.Factory factory, @NotNull Class modelClass) {
		// Thrown on every call, whatever factory and class are passed.
		throw new UnsupportedOperationException(
				"Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method."
		);
	}

	@JvmStatic
	@NotNull
	public static ViewModelProvider.Factory fromInitializers(@NotNull ViewModelInitializer<?>... initializers) {
		// Delegates directly to Factory.Companion.from with the same initializers.
		return ViewModelProvider.Factory.Companion.from(initializers);
	}

	@NotNull
	public static ViewModel createWithExtras(ViewModelProvider.Factory factory, @NotNull Class modelClass,
			@NotNull CreationExtras extras) {
		// Calls the factory's one-argument create with the model class.
		return factory.create(modelClass);
	}
}

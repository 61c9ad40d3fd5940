/*
 * Turns a layout resource id into the binding object for that inflated layout. The data binding
 * runtime passes getDataBinder a layout id and the inflated root view. The switch picks a binding
 * class and builds it over the same component and root, and the new binding then finds its own
 * views under that root. A layout id the switch does not list gets null, and the caller must
 * handle that.
 */
package com.evdara.bbzf;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.evdara.bbzf.databinding.ActivityHouseDetailBindingImpl;
import com.evdara.bbzf.databinding.CalculatFragment1BindingImpl;
import com.evdara.bbzf.databinding.CombinedLoanBinding;
import com.evdara.bbzf.databinding.ContentTextBinding;
import com.evdara.bbzf.databinding.HomeHeaderBinding;
import com.evdara.bbzf.databinding.HouseDetailBinding;
import com.evdara.bbzf.databinding.LinearListBinding;
import com.evdara.bbzf.databinding.ListSearchBinding;
import com.evdara.bbzf.databinding.LoginBinding;
import com.evdara.bbzf.databinding.LoginRegisterBinding;
import com.evdara.bbzf.databinding.MainBottomTabsBinding;
import com.evdara.bbzf.databinding.PropertyDetailBinding;
import com.evdara.bbzf.databinding.ProvidentFundLoanBinding;
import com.evdara.bbzf.databinding.RefreshEmptyBinding;
import com.evdara.bbzf.databinding.RefreshListWithTipsBinding;
import com.evdara.bbzf.databinding.RefreshTipsBinding;
import com.evdara.bbzf.databinding.SearchBinding;
import com.evdara.bbzf.databinding.SignUpBinding;
import com.evdara.bbzf.databinding.TabBinding;
import com.evdara.bbzf.databinding.TabPagerBinding;
import com.evdara.bbzf.databinding.UserCenterBinding;
import com.evdara.bbzf.databinding.WebPageBinding;

/**
 * Layout to binding, as the data-binding compiler would generate it. DataBindingUtil finds this
 * class by its name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Every call builds a new binding, so two inflations of the same layout get two separate
     * binding objects. Nothing here caches or shares state between them.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        // Case labels must be constant expressions, so this switch relies on the R.layout ids
        // being compile-time constants.
        switch (layoutId) {
            // For example, inflating activity_home sends its root here and gets back a
            // MainBottomTabsBinding built over that root.
            case R.layout.activity_home:
                return new MainBottomTabsBinding(component, root);
            case R.layout.activity_common_recycler:
                return new RefreshEmptyBinding(component, root);
            case R.layout.activity_user_data:
                return new LoginBinding(component, root);
            case R.layout.activity_userregist:
                return new WebPageBinding(component, root);
            // ActivityHouseDetailBinding is abstract, so this case builds its concrete Impl
            // subclass. That constructor looks up 48 views by id under root before it returns.
            case R.layout.activity_house_detail:
                return new ActivityHouseDetailBindingImpl(component, root);
            case R.layout.activity_search:
                return new ListSearchBinding(component, root);
            case R.layout.activity_new_house:
                return new SearchBinding(component, root);
            case R.layout.activity_look_house:
                return new SignUpBinding(component, root);
            case R.layout.activity_news_detail:
                return new ContentTextBinding(component, root);
            case R.layout.activity_new_house_detail:
                return new TabBinding(component, root);
            case R.layout.activity_calculat:
                return new TabPagerBinding(component, root);
            case R.layout.activity_calculat_detail:
                return new HomeHeaderBinding(component, root);
            case R.layout.activity_common_list:
                return new RefreshListWithTipsBinding(component, root);
            case R.layout.fragment_user:
                return new UserCenterBinding(component, root);
            case R.layout.fragment_login:
                return new LoginRegisterBinding(component, root);
            // The Impl casts slot 0 to ConstraintLayout, so a fragment_calculat1 root of any other
            // class makes this call throw ClassCastException.
            case R.layout.fragment_calculat1:
                return new CalculatFragment1BindingImpl(component, root);
            case R.layout.fragment_calculat2:
                return new ProvidentFundLoanBinding(component, root);
            case R.layout.fragment_calculat3:
                return new CombinedLoanBinding(component, root);
            case R.layout.fragment_new_house_detail1:
                return new HouseDetailBinding(component, root);
            case R.layout.fragment_new_house_detail2:
                return new PropertyDetailBinding(component, root);
            case R.layout.fragment_new_house_detail4:
                return new LinearListBinding(component, root);
            case R.layout.fragment_new_house_detail5:
                return new RefreshTipsBinding(component, root);
            // Unlisted ids, such as a layout without data binding, return null here rather than
            // throwing.
            default:
                return null;
        }
    }
}

/*
 * Shows a menu's items in a list while hiding the currently expanded item. findExpandedIndex
 * records that item's position, getCount drops one from the total, and getItem shifts positions at
 * or after it up by one. notifyDataSetChanged recomputes the position before notifying, so the
 * count and mapping match the menu's current items.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quameren.wrapper.hongkongcupid.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
   public final MenuPresenter presenter;
   public int expandedIndex;

   public MenuItemAdapter(MenuPresenter presenter) {
      super();
      // -1 means no item is hidden, so count and positions map one-to-one.
      this.expandedIndex = -1;
      this.presenter = presenter;
      this.findExpandedIndex();
   }

   // Remembers the position of the expanded item so that the adapter skips it.
   public final void findExpandedIndex() {
      MenuModel menu = this.presenter.menu;
      MenuItemModel expanded = menu.expandedItem;
      if (expanded != null) {
         // Items are refreshed first so the identity search runs over the current list.
         menu.refreshItems();
         ArrayList items = menu.items;
         int size = items.size();

         for(int i = 0; i < size; ++i) {
            if ((MenuItemModel)items.get(i) == expanded) {
               this.expandedIndex = i;
               return;
            }
         }
      }

      // Reached when there is no expanded item or it is not in the list, so nothing is hidden.
      this.expandedIndex = -1;
   }

   @Override
   public int getCount() {
      MenuPresenter presenter = this.presenter;
      MenuModel menu = presenter.menu;
      menu.refreshItems();
      int count = menu.items.size();
      presenter.getClass();
      if (this.expandedIndex < 0) {
         return count;
      } else {
         --count;
         return count;
      }
   }

   @Override
   public MenuItemModel getItem(int position) {
      MenuPresenter presenter = this.presenter;
      MenuModel menu = presenter.menu;
      menu.refreshItems();
      ArrayList items = menu.items;
      presenter.getClass();
      int expanded = this.expandedIndex;
      if (expanded >= 0) {
         // E.g. items A B C D E with expandedIndex 2 give a count of 4: position 1 returns B and
         // position 2 returns D.
         if (position >= expanded) {
            position = position + 1;
         }
      }

      return (MenuItemModel)items.get(position);
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         // convertView is reused when given; the cast below requires the inflated layout's root to
         // be an ItemView.
         convertView = this.presenter.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
      }

      ((ItemView)convertView).bind(this.getItem(position));
      return (View)convertView;
   }

   @Override
   public void notifyDataSetChanged() {
      // The expanded position is updated before observers are told, so their calls to getCount and
      // getItem already see the new mapping.
      this.findExpandedIndex();
      super.notifyDataSetChanged();
   }
}
